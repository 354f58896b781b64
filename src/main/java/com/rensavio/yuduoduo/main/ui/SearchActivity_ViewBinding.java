/*
 * Wires SearchActivity to its layout: it looks up each required view under a root, stores it into
 * the activity's fields, and routes clicks on the back icon, the clear-search row and the
 * recent-search close icon to the activity's single onViewClicked(View) handler. The one-argument
 * constructor uses the window's decor view as root, so the activity's content view must already be
 * set. The three clickable views are also kept here so unbind() can detach their listeners.
 * unbind() then nulls every field it filled and may run only once.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already cleared.
     */
    private SearchActivity target;
    /**
     * Clickable views are held here only so unbind() can remove their listeners.
     */
    private View searchBackView;
    private View clearSearchView;
    /**
     * The activity has no field for this icon, so this is the only reference to it.
     */
    private View recentSearchCloseView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches the whole window, so every id below must exist in the layout given to
        // setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the quoted field when the id
        // is absent. A layout change that drops one of these views therefore fails at bind time
        // rather than later.
        target.llTopSearch = Utils.findRequiredViewAsType(source, R.id.ll_top_search, "field 'llTopSearch'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onViewClicked'");
        target.iv_search_back = Utils.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
        searchBackView = view;
        // All three listeners call the same onViewClicked, so that method has to tell the clicks
        // apart by v's id. The debouncing base class drops repeated taps that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_search_top = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'll_search_top'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
        target.tv_hot_plate = Utils.findRequiredViewAsType(source, R.id.tv_hot_plate, "field 'tv_hot_plate'", TextView.class);
        target.flHotPlate = Utils.findRequiredViewAsType(source, R.id.fl_hot_plate, "field 'flHotPlate'", FlowLayout.class);
        target.tv_hot_housing_estate = Utils.findRequiredViewAsType(source, R.id.tv_hot_housing_estate, "field 'tv_hot_housing_estate'", TextView.class);
        target.flHotHousingEstate = Utils.findRequiredViewAsType(source, R.id.fl_hot_housing_estate, "field 'flHotHousingEstate'", FlowLayout.class);
        target.flRecentSearchTag = Utils.findRequiredViewAsType(source, R.id.fl_recent_search_tag, "field 'flRecentSearchTag'", FlowLayout.class);
        target.llRecentSearch = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'llRecentSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_search_ll, "field 'clearSearchLl' and method 'onViewClicked'");
        target.clearSearchLl = Utils.castView(view, R.id.clear_search_ll, "field 'clearSearchLl'", LinearLayout.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for the click only; no field on the activity receives this view.
        view = Utils.findRequiredView(source, R.id.iv_recent_search_close, "method 'onViewClicked'");
        recentSearchCloseView = view;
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
        SearchActivity target = this.target;
        // Clearing target first makes a second unbind() throw here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // outlives its window.
        target.llTopSearch = null;
        target.iv_search_back = null;
        target.ll_search_top = null;
        target.et_search = null;
        target.tv_hot_plate = null;
        target.flHotPlate = null;
        target.tv_hot_housing_estate = null;
        target.flHotHousingEstate = null;
        target.flRecentSearchTag = null;
        target.llRecentSearch = null;
        target.clearSearchLl = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        recentSearchCloseView.setOnClickListener(null);
        recentSearchCloseView = null;
    }
}
