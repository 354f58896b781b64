/*
 * Wires click handling for a fragment's layout: the constructor looks up seventeen views under a
 * given root by resource id, stores each in its own field and gives each a debouncing listener
 * that forwards the clicked view to the target's onViewClicked. unbind reverses this by detaching
 * every listener and dropping every reference, and it may run only once per instance; a second
 * call throws. The constructor must run after the layout exists under source, because every lookup
 * is required.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

/**
 * Holds the target fragment and each looked-up view so unbind can undo exactly the listeners the
 * constructor attached.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private MainFragment target;

  /**
   * Each View field is kept only so unbind can remove its click listener later; none is handed to
   * the fragment.
   */
  private View llTopSearchView;

  private View rlNearHousesView;

  private View ivRecentSearchCloseView;

  private View tvEntireTenancyView;

  private View tvJointRentView;

  private View tvTrustView;

  private View tvOnlineServiceView;

  private View llSelectLocationView;

  private View llSelectLocationTView;

  private View llSelectRentalView;

  private View llSelectRentalTView;

  private View llSelectSortView;

  private View llSelectSortTView;

  private View llSelectMoreView;

  private View llSelectMoreTView;

  private View rlPreferentialHouseView;

  private View tvTabMainServiceView;

  /**
   * Lookups run in a fixed order; if an id is missing from source, findRequiredView throws and the
   * listeners already attached to the earlier views stay in place.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the string names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.ll_top_search, "method 'onViewClicked'");
    llTopSearchView = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, so a fast
    // double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound view sends its clicks to this one method, so onViewClicked can tell the
        // seventeen apart only through the clicked view passed in.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_near_houses, "method 'onViewClicked'");
    rlNearHousesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recent_search_close, "method 'onViewClicked'");
    ivRecentSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entire_tenancy, "method 'onViewClicked'");
    tvEntireTenancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_joint_rent, "method 'onViewClicked'");
    tvJointRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust, "method 'onViewClicked'");
    tvTrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
    tvOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_location, "method 'onViewClicked'");
    llSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_location_t, "method 'onViewClicked'");
    llSelectLocationTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_rental, "method 'onViewClicked'");
    llSelectRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_rental_t, "method 'onViewClicked'");
    llSelectRentalTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_sort, "method 'onViewClicked'");
    llSelectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_sort_t, "method 'onViewClicked'");
    llSelectSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_more, "method 'onViewClicked'");
    llSelectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_more_t, "method 'onViewClicked'");
    llSelectMoreTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preferential_house, "method 'onViewClicked'");
    rlPreferentialHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_main_service, "method 'onViewClicked'");
    tvTabMainServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call it at most once, when the fragment's views go away, so that no listener keeps pointing at
   * the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated call fails on the check above rather than on a
    // nulled view field below.
    target = null;

    // Removing the listener drops the anonymous listener, which holds the fragment, so the view no
    // longer reaches the fragment; nulling the field then releases the view from this binder.
    llTopSearchView.setOnClickListener(null);
    llTopSearchView = null;
    rlNearHousesView.setOnClickListener(null);
    rlNearHousesView = null;
    ivRecentSearchCloseView.setOnClickListener(null);
    ivRecentSearchCloseView = null;
    tvEntireTenancyView.setOnClickListener(null);
    tvEntireTenancyView = null;
    tvJointRentView.setOnClickListener(null);
    tvJointRentView = null;
    tvTrustView.setOnClickListener(null);
    tvTrustView = null;
    tvOnlineServiceView.setOnClickListener(null);
    tvOnlineServiceView = null;
    llSelectLocationView.setOnClickListener(null);
    llSelectLocationView = null;
    llSelectLocationTView.setOnClickListener(null);
    llSelectLocationTView = null;
    llSelectRentalView.setOnClickListener(null);
    llSelectRentalView = null;
    llSelectRentalTView.setOnClickListener(null);
    llSelectRentalTView = null;
    llSelectSortView.setOnClickListener(null);
    llSelectSortView = null;
    llSelectSortTView.setOnClickListener(null);
    llSelectSortTView = null;
    llSelectMoreView.setOnClickListener(null);
    llSelectMoreView = null;
    llSelectMoreTView.setOnClickListener(null);
    llSelectMoreTView = null;
    rlPreferentialHouseView.setOnClickListener(null);
    rlPreferentialHouseView = null;
    tvTabMainServiceView.setOnClickListener(null);
    tvTabMainServiceView = null;
  }
}
