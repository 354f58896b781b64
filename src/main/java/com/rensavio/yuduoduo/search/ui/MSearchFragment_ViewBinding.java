/*
 * Connects six clickable views in the search fragment's layout to its onViewClicked handler and
 * undoes that link on unbind. The constructor looks up each view by id under the given root, keeps
 * it in a field and sets a debouncing click listener that forwards the clicked view to target.
 * unbind must be called once; it clears target, the listeners and the view fields.
 */
package com.rensavio.yuduoduo.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class MSearchFragment_ViewBinding implements Unbinder {
    private MSearchFragment target;

    private View topSearchView;
    private View selectLocationView;
    private View selectRentalView;
    private View selectSortView;
    private View selectMoreView;
    private View mainServiceView;

    @UiThread
    public MSearchFragment_ViewBinding(final MSearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the text names the
        // binding in that error. All six views share onViewClicked, so the handler must tell them
        // apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_top_search, "method 'onViewClicked'");
        topSearchView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset after the
        // previous click, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_location_t, "method 'onViewClicked'");
        selectLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_rental_t, "method 'onViewClicked'");
        selectRentalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_sort_t, "method 'onViewClicked'");
        selectSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_more_t, "method 'onViewClicked'");
        selectMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_main_service, "method 'onViewClicked'");
        mainServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call fails here because target is already null, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture target, so they are removed here; without that the views would
        // keep the fragment reachable after unbind.
        topSearchView.setOnClickListener(null);
        topSearchView = null;
        selectLocationView.setOnClickListener(null);
        selectLocationView = null;
        selectRentalView.setOnClickListener(null);
        selectRentalView = null;
        selectSortView.setOnClickListener(null);
        selectSortView = null;
        selectMoreView.setOnClickListener(null);
        selectMoreView = null;
        mainServiceView.setOnClickListener(null);
        mainServiceView = null;
    }
}
