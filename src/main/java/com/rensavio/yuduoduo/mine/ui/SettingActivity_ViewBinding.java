/*
 * Binds SettingActivity's rows and labels, found under a root view, to its fields and sends taps
 * on six rows to its onClick method, which switches on the view id. Each clickable row is also
 * held here so unbind can detach its listener, and the authentication row is held only for that,
 * since the activity has no field for it. Binding needs the activity's layout already in place.
 * unbind works once, clearing the activity's nine view fields and the six listeners.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already unbound.
   */
  private SettingActivity target;

  /**
   * Clickable rows are kept only so unbind can remove their listeners.
   */
  private View viewClearCache;

  private View viewVersion;

  private View viewLoginOut;

  private View viewExchangePhone;

  private View viewPwd;

  private View viewAuthentication;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set; a missing
    // id throws an IllegalStateException naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'mClearCache' and method 'onClick'");
    target.mClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'mClearCache'", RelativeLayout.class);
    viewClearCache = view;
    // Debounced so a rapid repeat tap does not trigger onClick twice, for example two cache clears
    // or two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "field 'mVersionUpdate' and method 'onClick'");
    target.mVersionUpdate = Utils.castView(view, R.id.setting_version, "field 'mVersionUpdate'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'mLoginOut' and method 'onClick'");
    target.mLoginOut = Utils.castView(view, R.id.setting_login_out, "field 'mLoginOut'", LinearLayout.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clearData = Utils.findRequiredViewAsType(source, R.id.setting_clear, "field 'clearData'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.setting_update_head, "field 'update'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_exchange_phone, "field 'mSettingExchangePhone' and method 'onClick'");
    target.mSettingExchangePhone = Utils.castView(view, R.id.setting_exchange_phone, "field 'mSettingExchangePhone'", RelativeLayout.class);
    viewExchangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSettingPwd = Utils.findRequiredViewAsType(source, R.id.tv_setting_pwd, "field 'tvSettingPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_pwd, "field 'settingPwd' and method 'onClick'");
    target.settingPwd = Utils.castView(view, R.id.setting_pwd, "field 'settingPwd'", RelativeLayout.class);
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click is bound here; with no matching field, no cast or field assignment happens.
    view = Utils.findRequiredView(source, R.id.setting_rl_authentication, "method 'onClick'");
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a repeat call; without it the listener removals below would dereference the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null makes any later access after unbinding fail at
    // once instead of reaching detached views.
    target.mClearCache = null;
    target.mVersionUpdate = null;
    target.mLoginOut = null;
    target.clearData = null;
    target.update = null;
    target.userPhone = null;
    target.mSettingExchangePhone = null;
    target.tvSettingPwd = null;
    target.settingPwd = null;

    // Dropping each listener releases the activity reference captured by its anonymous class.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewExchangePhone.setOnClickListener(null);
    viewExchangePhone = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
  }
}
