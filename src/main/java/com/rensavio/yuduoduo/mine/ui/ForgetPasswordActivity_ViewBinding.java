/*
 * Wires the views of the forgot-password layout into ForgetPasswordActivity's fields and sends
 * taps on eight of them to the activity's one onViewClicked handler. The constructor looks up each
 * view by resource id under the source view and casts it to the field's type. Views that also get
 * a click listener are kept in this object's own fields, so their listeners can be removed later.
 * unbind undoes the work: it nulls every activity field, detaches every listener, and refuses a
 * second call. Build it after the activity's content view is set, and call unbind once when those
 * views are torn down.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

/**
 * 找回密码
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled in unbind; unbind reads null here as a
   * sign that it has already run.
   */
  private ForgetPasswordActivity target;

  /**
   * This and the seven fields below it keep the clickable views, so unbind can still clear their
   * listeners after the activity's own fields have been nulled.
   */
  private View viewPhoneClear;

  private View viewVerificationClear;

  private View viewGetsms;

  private View viewNewpwdClear;

  private View viewNewpwdEye;

  private View viewRepeatClear;

  private View viewRepeatEye;

  private View viewBtn;

  /**
   * Searches from the window's decor view, so an id placed anywhere in the activity's window can
   * be found.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast, saving it and
    // attaching its listener.
    View view;
    target.etForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'etForgetPwdPhone'", EditText.class);
    // The lookup and the cast are split because this view is stored both as a typed activity field
    // and as a plain View for the listener; the description names both, so an error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_phone_clear, "field 'ivForgetPwdPhoneClear' and method 'onViewClicked'");
    target.ivForgetPwdPhoneClear = Utils.castView(view, R.id.iv_forget_pwd_phone_clear, "field 'ivForgetPwdPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    // The listener comes from ButterKnife's debouncing base class, so a second tap arriving before
    // the first is handled is dropped; the tapped view is passed on, so onViewClicked must tell
    // all eight clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row containers, edit fields and tip texts are bound as fields only and get no listener.
    target.rlForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd_phone, "field 'rlForgetPwdPhone'", RelativeLayout.class);
    target.etForgetPwdVerification = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_verification, "field 'etForgetPwdVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_verification_clear, "field 'ivForgetPwdVerificationClear' and method 'onViewClicked'");
    target.ivForgetPwdVerificationClear = Utils.castView(view, R.id.iv_forget_pwd_verification_clear, "field 'ivForgetPwdVerificationClear'", ImageView.class);
    viewVerificationClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_getsms, "field 'tvForgetPwdGetsms' and method 'onViewClicked'");
    target.tvForgetPwdGetsms = Utils.castView(view, R.id.tv_forget_pwd_getsms, "field 'tvForgetPwdGetsms'", TextView.class);
    viewGetsms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlForgetPwdVerification = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd_verification, "field 'rlForgetPwdVerification'", RelativeLayout.class);
    target.etForgetPwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_newpwd, "field 'etForgetPwdNewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_newpwd_clear, "field 'ivForgetPwdNewpwdClear' and method 'onViewClicked'");
    target.ivForgetPwdNewpwdClear = Utils.castView(view, R.id.iv_forget_pwd_newpwd_clear, "field 'ivForgetPwdNewpwdClear'", ImageView.class);
    viewNewpwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_newpwd_eye, "field 'ivForgetPwdNewpwdEye' and method 'onViewClicked'");
    target.ivForgetPwdNewpwdEye = Utils.castView(view, R.id.iv_forget_pwd_newpwd_eye, "field 'ivForgetPwdNewpwdEye'", ImageView.class);
    viewNewpwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlForgetPwdNewpwd = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd_newpwd, "field 'rlForgetPwdNewpwd'", RelativeLayout.class);
    target.etForgetPwdRepeatPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_repeat_pwd, "field 'etForgetPwdRepeatPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_repeat_clear, "field 'ivForgetPwdRepeatClear' and method 'onViewClicked'");
    target.ivForgetPwdRepeatClear = Utils.castView(view, R.id.iv_forget_pwd_repeat_clear, "field 'ivForgetPwdRepeatClear'", ImageView.class);
    viewRepeatClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_repeat_eye, "field 'ivForgetPwdRepeatEye' and method 'onViewClicked'");
    target.ivForgetPwdRepeatEye = Utils.castView(view, R.id.iv_forget_pwd_repeat_eye, "field 'ivForgetPwdRepeatEye'", ImageView.class);
    viewRepeatEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlForgetPwdRepeatPwd = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd_repeat_pwd, "field 'rlForgetPwdRepeatPwd'", RelativeLayout.class);
    target.tvForgetPwdTips = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_tips, "field 'tvForgetPwdTips'", TextView.class);
    // The submit button is the last of the eight views routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_btn, "field 'tvForgetPwdBtn' and method 'onViewClicked'");
    target.tvForgetPwdBtn = Utils.castView(view, R.id.tv_forget_pwd_btn, "field 'tvForgetPwdBtn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForgetPwdDoneTips = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_done_tips, "field 'tvForgetPwdDoneTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then nulled before any other work, so a second unbind finds null and
    // throws instead of clearing twice.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views that are being destroyed.
    target.etForgetPwdPhone = null;
    target.ivForgetPwdPhoneClear = null;
    target.rlForgetPwdPhone = null;
    target.etForgetPwdVerification = null;
    target.ivForgetPwdVerificationClear = null;
    target.tvForgetPwdGetsms = null;
    target.rlForgetPwdVerification = null;
    target.etForgetPwdNewpwd = null;
    target.ivForgetPwdNewpwdClear = null;
    target.ivForgetPwdNewpwdEye = null;
    target.rlForgetPwdNewpwd = null;
    target.etForgetPwdRepeatPwd = null;
    target.ivForgetPwdRepeatClear = null;
    target.ivForgetPwdRepeatEye = null;
    target.rlForgetPwdRepeatPwd = null;
    target.tvForgetPwdTips = null;
    target.tvForgetPwdBtn = null;
    target.tvForgetPwdDoneTips = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null. Each anonymous listener holds the final target, so clearing it also stops the views
    // from keeping the activity alive.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewVerificationClear.setOnClickListener(null);
    viewVerificationClear = null;
    viewGetsms.setOnClickListener(null);
    viewGetsms = null;
    viewNewpwdClear.setOnClickListener(null);
    viewNewpwdClear = null;
    viewNewpwdEye.setOnClickListener(null);
    viewNewpwdEye = null;
    viewRepeatClear.setOnClickListener(null);
    viewRepeatClear = null;
    viewRepeatEye.setOnClickListener(null);
    viewRepeatEye = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
