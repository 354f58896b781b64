/*
 * Connects a LoginActivity to the views of its login layout: it looks up fifteen views by resource
 * id into fields on the activity and sends clicks from eleven views to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once. unbind
 * reverses it by nulling the activity's fields and detaching every listener, and it may run only
 * once per binding. The private View fields exist only so unbind can reach the click sources
 * later.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null here marks the binding as
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these eleven fields keeps one click source so unbind can remove its listener; two of
   * them, titleView and protocolView, have no matching field on the activity.
   */
  private View phoneClearView;

  private View verificationClearView;

  private View getSmsView;

  private View loginBtnView;

  private View wxLoginView;

  private View pwdClearView;

  private View forgetPwdView;

  private View phonePwdView;

  private View pwdEyeView;

  private View titleView;

  private View protocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so any view id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the quoted description only
    // names the field in the exception thrown when the id is missing or the type does not match.
    target.ll_login_back = Utils.findRequiredViewAsType(source, R.id.ll_login_back, "field 'll_login_back'", LinearLayout.class);
    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mLoginPhoneEt'", EditText.class);
    View view;
    // Views that both fill a field and take clicks go through the shared local view, so one lookup
    // serves the cast, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.login_clear_iv, "field 'mLoginClearLl' and method 'onViewClicked'");
    target.mLoginClearLl = Utils.castView(view, R.id.login_clear_iv, "field 'mLoginClearLl'", ImageView.class);
    phoneClearView = view;
    // Every listener passes the clicked view to the same onViewClicked, so the activity must tell
    // the buttons apart by the view it receives; ButterKnife's debouncing base class drops a
    // second click that arrives before the first has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The verification code input only fills a field and takes no click listener, unlike the clear
    // icon beside it.
    target.mLoginVertifyEt = Utils.findRequiredViewAsType(source, R.id.et_login_verification, "field 'mLoginVertifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_clear_iv, "field 'verification_clear_iv' and method 'onViewClicked'");
    target.verification_clear_iv = Utils.castView(view, R.id.verification_clear_iv, "field 'verification_clear_iv'", ImageView.class);
    verificationClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_getsms_tv, "field 'mLoginGetsmsTv' and method 'onViewClicked'");
    target.mLoginGetsmsTv = Utils.castView(view, R.id.login_getsms_tv, "field 'mLoginGetsmsTv'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "field 'tv_login_wx' and method 'onViewClicked'");
    target.tv_login_wx = Utils.castView(view, R.id.tv_login_wx, "field 'tv_login_wx'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views are looked up for the activity's use only and get no listeners, so unbind
    // just nulls them.
    target.rl_login_verification = Utils.findRequiredViewAsType(source, R.id.rl_login_verification, "field 'rl_login_verification'", RelativeLayout.class);
    target.rl_login_pwd = Utils.findRequiredViewAsType(source, R.id.rl_login_pwd, "field 'rl_login_pwd'", RelativeLayout.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_clear_iv, "field 'pwd_clear_iv' and method 'onViewClicked'");
    target.pwd_clear_iv = Utils.castView(view, R.id.pwd_clear_iv, "field 'pwd_clear_iv'", ImageView.class);
    pwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onViewClicked'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_pwd, "field 'tv_phone_pwd' and method 'onViewClicked'");
    target.tv_phone_pwd = Utils.castView(view, R.id.tv_phone_pwd, "field 'tv_phone_pwd'", TextView.class);
    phonePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_eye, "field 'iv_login_pwd_eye' and method 'onViewClicked'");
    target.iv_login_pwd_eye = Utils.castView(view, R.id.iv_login_pwd_eye, "field 'iv_login_pwd_eye'", ImageView.class);
    pwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title bar and the protocol text have click handlers but no activity field, so titleView
    // and protocolView are the only references that unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.rl_login_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity after this.target is null.
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the null-outs again
    // on fields that are no longer set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, fifteen in all, so the activity
    // no longer refers to the views after unbinding.
    target.ll_login_back = null;
    target.mLoginPhoneEt = null;
    target.mLoginClearLl = null;
    target.mLoginVertifyEt = null;
    target.verification_clear_iv = null;
    target.mLoginGetsmsTv = null;
    target.mLoginBtn = null;
    target.tv_login_wx = null;
    target.rl_login_verification = null;
    target.rl_login_pwd = null;
    target.et_login_pwd = null;
    target.pwd_clear_iv = null;
    target.tv_forget_pwd = null;
    target.tv_phone_pwd = null;
    target.iv_login_pwd_eye = null;

    // Each listener captured the activity, so removing it drops the view's path back to the
    // activity; the saved view reference is then cleared too.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    verificationClearView.setOnClickListener(null);
    verificationClearView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    pwdClearView.setOnClickListener(null);
    pwdClearView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    phonePwdView.setOnClickListener(null);
    phonePwdView = null;
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
