/*
 * Connects the fragment's click handler to fifteen views in its layout. The constructor looks up
 * each id as a required view, keeps a reference to it, and attaches a debouncing listener that
 * forwards the clicked view to onViewClicked. unbind must be called once: it drops the fragment,
 * then detaches and releases each view in the same order. A second call throws.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class MainFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a later unbind call fails the check at its
   * start.
   */
  private MainFragmentNew target;

  /**
   * References are kept only so that unbind can remove each listener; one field per bound id.
   */
  private View topSearchView;
  private View entireTenancyView;
  private View jointRentView;
  private View trustView;
  private View onlineServiceView;
  private View preferentialHouseView;
  private View tabMainServiceView;
  private View activeImgView;
  private View recommendImgView;
  private View entireRentalView;
  private View sharedRentalView;
  private View housekeeperImgView;
  private View cleanImgView;
  private View repairImgView;
  private View rentalEventView;

  /**
   * Runs on the UI thread with the fragment's root view as source. Each lookup throws if its id is
   * absent from the layout, so the layout must contain all fifteen ids.
   */
  @UiThread
  public MainFragmentNew_ViewBinding(final MainFragmentNew target, View source) {
    this.target = target;

    View view;
    // The description string is only used to name the missing binding in the error that the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_top_search, "method 'onViewClicked'");
    topSearchView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not start a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured constructor parameter, not the field that unbind clears; the view
        // passed in lets onViewClicked switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entire_tenancy, "method 'onViewClicked'");
    entireTenancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_joint_rent, "method 'onViewClicked'");
    jointRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trust, "method 'onViewClicked'");
    trustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preferential_house, "method 'onViewClicked'");
    preferentialHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_main_service, "method 'onViewClicked'");
    tabMainServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_recommend_img, "method 'onViewClicked'");
    recommendImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_active_img, "method 'onViewClicked'");
    activeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entire_rental, "method 'onViewClicked'");
    entireRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shared_rental, "method 'onViewClicked'");
    sharedRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.housekeeper_main_img, "method 'onViewClicked'");
    housekeeperImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_main_img, "method 'onViewClicked'");
    cleanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_main_img, "method 'onViewClicked'");
    repairImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. The id set here must match the @OnClick list on onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_rental_event, "method 'onViewClicked'");
    rentalEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against unbinding twice; the fragment reference is dropped before any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view loses its listener before its reference is cleared, so no view keeps a handler
    // that calls back into the fragment.
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    entireTenancyView.setOnClickListener(null);
    entireTenancyView = null;
    jointRentView.setOnClickListener(null);
    jointRentView = null;
    trustView.setOnClickListener(null);
    trustView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    preferentialHouseView.setOnClickListener(null);
    preferentialHouseView = null;
    tabMainServiceView.setOnClickListener(null);
    tabMainServiceView = null;
    recommendImgView.setOnClickListener(null);
    recommendImgView = null;
    activeImgView.setOnClickListener(null);
    activeImgView = null;
    entireRentalView.setOnClickListener(null);
    entireRentalView = null;
    sharedRentalView.setOnClickListener(null);
    sharedRentalView = null;
    housekeeperImgView.setOnClickListener(null);
    housekeeperImgView = null;
    cleanImgView.setOnClickListener(null);
    cleanImgView = null;
    repairImgView.setOnClickListener(null);
    repairImgView = null;
    rentalEventView.setOnClickListener(null);
    rentalEventView = null;
  }
}
