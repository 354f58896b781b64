/*
 * Connects SearchResultActivity's back icon and its four filter rows (location, rental, sort,
 * more) to the activity's onViewClicked(View) handler. No view is stored into the activity's
 * fields. The constructors look up each view under a root and attach a debouncing click listener.
 * unbind() later detaches those listeners and throws if called a second time.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;
    private View backView;
    private View selectLocationView;
    private View selectRentalView;
    private View selectSortView;
    private View selectMoreView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the decor view as root, so the content view must already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup; the per-view fields keep the references that
        // unbind() needs.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search_result_back, "method 'onViewClicked'");
        backView = view;
        // Every listener forwards to the same onViewClicked, so that method must branch on v's id
        // to tell the five views apart. Rapid repeated taps are dropped by the debouncing base
        // class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_result_select_location, "method 'onViewClicked'");
        selectLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_result_select_rental, "method 'onViewClicked'");
        selectRentalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_result_select_sort, "method 'onViewClicked'");
        selectSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_result_select_more, "method 'onViewClicked'");
        selectMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // A null target means unbind() already ran. Target is cleared before the listeners, so a
        // repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only listeners are detached, since the activity holds no bound view fields from this
        // class.
        backView.setOnClickListener(null);
        backView = null;
        selectLocationView.setOnClickListener(null);
        selectLocationView = null;
        selectRentalView.setOnClickListener(null);
        selectRentalView = null;
        selectSortView.setOnClickListener(null);
        selectSortView = null;
        selectMoreView.setOnClickListener(null);
        selectMoreView = null;
    }
}
