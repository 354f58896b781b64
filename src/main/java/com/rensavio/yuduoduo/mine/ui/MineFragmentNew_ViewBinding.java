/*
 * Connects the views of the fragment's layout to its fields and routes their clicks to it. The
 * constructor looks up each view in `source` by id and stores typed references on `target`. For
 * clickable views it also keeps the raw view here and attaches a listener that calls
 * `target.onClick(v)`. `unbind()` reverses this once: it nulls the fragment's fields, detaches
 * every listener and drops the target. A second call fails.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.banner.Banner;
import com.galvirix.common.widget.CircleImageView;
import com.rensavio.yuduoduo.R;

/**
 * Each binding instance serves exactly one fragment instance and is single-use. After `unbind()`
 * it cannot bind again.
 */
public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`. `unbind()` reads null here as "already cleared"
   * and throws.
   */
  private MineFragmentNew target;

  /**
   * The `view*` fields exist only so `unbind()` can remove the click listeners. Views that are
   * bound as fields without a click handler are not kept here.
   */
  private View viewLoginOrRegister;

  private View viewSwitchBtn;

  private View viewMineHead;

  private View viewOnlinePay;

  private View viewLease;

  private View viewCoupon;

  private View viewHousekeeper;

  private View viewJD;

  private View viewPrepare;

  private View viewOnlineRepaire;

  private View viewOnlineComplaint;

  private View viewSign;

  private View viewSetting;

  private View viewGame;

  private View viewLandlordContact;

  private View viewLandlordIncome;

  private View viewLandlordHouse;

  private View viewLandlordRenter;

  @UiThread
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent from `source`.
    // It names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_login_or_register, "field 'tv_login_or_register' and method 'onClick'");
    // `castView` checks the found view against the expected class. A layout that uses a different
    // widget type for this id fails at bind time instead of later at first use.
    target.tv_login_or_register = Utils.castView(view, R.id.tv_login_or_register, "field 'tv_login_or_register'", TextView.class);
    viewLoginOrRegister = view;
    // Every clickable view forwards to the same `target.onClick`, which must tell the views apart
    // by `v.getId()`. The debouncing base class drops repeat clicks that arrive before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'tv_switch_btn' and method 'onClick'");
    target.tv_switch_btn = Utils.castView(view, R.id.switch_btn, "field 'tv_switch_btn'", TextView.class);
    viewSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mMineHeadImg' and method 'onClick'");
    target.mMineHeadImg = Utils.castView(view, R.id.iv_mine_head, "field 'mMineHeadImg'", CircleImageView.class);
    viewMineHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two containers are bound as plain fields without a listener. So nothing is stored for
    // them in this class, and `unbind()` only nulls the fragment's fields.
    target.ll_mine_frag_client_content = Utils.findRequiredViewAsType(source, R.id.ll_mine_frag_client_content, "field 'll_mine_frag_client_content'", LinearLayout.class);
    target.ll_mine_frag_majordomo_content = Utils.findRequiredViewAsType(source, R.id.ll_mine_frag_majordomo_content, "field 'll_mine_frag_majordomo_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_online_pay, "field 'mMineBillCount' and method 'onClick'");
    target.mMineBillCount = Utils.castView(view, R.id.mine_online_pay, "field 'mMineBillCount'", LinearLayout.class);
    viewOnlinePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_lease, "field 'mMineLease' and method 'onClick'");
    target.mMineLease = Utils.castView(view, R.id.mine_lease, "field 'mMineLease'", LinearLayout.class);
    viewLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon, "field 'mMineCoupon' and method 'onClick'");
    target.mMineCoupon = Utils.castView(view, R.id.mine_coupon, "field 'mMineCoupon'", LinearLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_housekeeper, "field 'mHouseKeeper' and method 'onClick'");
    target.mHouseKeeper = Utils.castView(view, R.id.mine_housekeeper, "field 'mHouseKeeper'", LinearLayout.class);
    viewHousekeeper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_JD, "field 'mMineJD' and method 'onClick'");
    target.mMineJD = Utils.castView(view, R.id.mine_JD, "field 'mMineJD'", LinearLayout.class);
    viewJD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is bound by type only. It has no click handler here, so any banner click handling
    // lives in the fragment itself.
    target.mBannerAD = Utils.findRequiredViewAsType(source, R.id.mine_ad_banner, "field 'mBannerAD'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mine_prepare, "field 'mMineClean' and method 'onClick'");
    target.mMineClean = Utils.castView(view, R.id.mine_prepare, "field 'mMineClean'", LinearLayout.class);
    viewPrepare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_online_repaire, "field 'mMineOnlineRepaire' and method 'onClick'");
    target.mMineOnlineRepaire = Utils.castView(view, R.id.mine_online_repaire, "field 'mMineOnlineRepaire'", LinearLayout.class);
    viewOnlineRepaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_online_complaint, "field 'mMineomplaint' and method 'onClick'");
    target.mMineomplaint = Utils.castView(view, R.id.mine_online_complaint, "field 'mMineomplaint'", LinearLayout.class);
    viewOnlineComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "field 'mMineSign' and method 'onClick'");
    target.mMineSign = Utils.castView(view, R.id.mine_sign, "field 'mMineSign'", LinearLayout.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `mine_sign_ll` is a separate, non-clickable container from the clickable `mine_sign` view
    // bound just above.
    target.mMineSignLL = Utils.findRequiredViewAsType(source, R.id.mine_sign_ll, "field 'mMineSignLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "field 'tv_mine_setting' and method 'onClick'");
    target.tv_mine_setting = Utils.castView(view, R.id.tv_mine_setting, "field 'tv_mine_setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_mine_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_mine_top_bg, "field 'iv_mine_top_bg'", ImageView.class);
    // From here on, the game and landlord entries are click-only. The fragment holds no field for
    // them, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.mine_game, "method 'onClick'");
    viewGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_landlord_contact, "method 'onClick'");
    viewLandlordContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_landlord_income, "method 'onClick'");
    viewLandlordIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_landlord_house, "method 'onClick'");
    viewLandlordHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_landlord_renter, "method 'onClick'");
    viewLandlordRenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentNew target = this.target;
    // Guards against double unbinding. The target is read into a local first so the fields can
    // still be nulled after `this.target` is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be collected after the fragment's view is
    // destroyed, even if the fragment object itself lives on.
    target.tv_login_or_register = null;
    target.tv_switch_btn = null;
    target.mMineHeadImg = null;
    target.ll_mine_frag_client_content = null;
    target.ll_mine_frag_majordomo_content = null;
    target.mMineBillCount = null;
    target.mMineLease = null;
    target.mMineCoupon = null;
    target.mHouseKeeper = null;
    target.mMineJD = null;
    target.mBannerAD = null;
    target.mMineClean = null;
    target.mMineOnlineRepaire = null;
    target.mMineomplaint = null;
    target.mMineSign = null;
    target.mMineSignLL = null;
    target.tv_mine_setting = null;
    target.iv_mine_top_bg = null;

    // Each listener captures `target`, so it is removed before the view reference is dropped.
    // Otherwise a view that outlives the binding would keep the fragment reachable.
    viewLoginOrRegister.setOnClickListener(null);
    viewLoginOrRegister = null;
    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewMineHead.setOnClickListener(null);
    viewMineHead = null;
    viewOnlinePay.setOnClickListener(null);
    viewOnlinePay = null;
    viewLease.setOnClickListener(null);
    viewLease = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewHousekeeper.setOnClickListener(null);
    viewHousekeeper = null;
    viewJD.setOnClickListener(null);
    viewJD = null;
    viewPrepare.setOnClickListener(null);
    viewPrepare = null;
    viewOnlineRepaire.setOnClickListener(null);
    viewOnlineRepaire = null;
    viewOnlineComplaint.setOnClickListener(null);
    viewOnlineComplaint = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewGame.setOnClickListener(null);
    viewGame = null;
    viewLandlordContact.setOnClickListener(null);
    viewLandlordContact = null;
    viewLandlordIncome.setOnClickListener(null);
    viewLandlordIncome = null;
    viewLandlordHouse.setOnClickListener(null);
    viewLandlordHouse = null;
    viewLandlordRenter.setOnClickListener(null);
    viewLandlordRenter = null;
  }
}
