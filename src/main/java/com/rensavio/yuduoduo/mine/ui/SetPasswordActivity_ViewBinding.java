/*
 * Looks up the password-setting screen's views under a root view and stores them in the
 * SetPasswordActivity's fields. Clicks on the two clear icons, the two eye icons and the submit
 * text all go to its single onViewClicked method, which tells them apart by the clicked view. Each
 * clickable view is also kept in this object's own fields so that unbind can detach its listener
 * later. The target must be bound on the UI thread after its layout is set, and unbind works only
 * once, because a second call throws.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call.
   */
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other four view fields here follow the
   * same rule.
   */
  private View viewNewClear;

  private View viewNewEye;

  private View viewRepeatClear;

  private View viewRepeatEye;

  private View viewBtn;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from the layout or the view has another type.
    target.etSetPwdNew = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_new, "field 'etSetPwdNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_new_clear, "field 'ivSetPwdNewClear' and method 'onViewClicked'");
    target.ivSetPwdNewClear = Utils.castView(view, R.id.iv_set_pwd_new_clear, "field 'ivSetPwdNewClear'", ImageView.class);
    viewNewClear = view;
    // The debouncing listener ignores a second click arriving right after the first, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_new_eye, "field 'ivSetPwdNewEye' and method 'onViewClicked'");
    target.ivSetPwdNewEye = Utils.castView(view, R.id.iv_set_pwd_new_eye, "field 'ivSetPwdNewEye'", ImageView.class);
    viewNewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSetPwdNew = Utils.findRequiredViewAsType(source, R.id.rl_set_pwd_new, "field 'rlSetPwdNew'", RelativeLayout.class);
    target.etSetPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_set_pwd_repeat, "field 'etSetPwdRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_repeat_clear, "field 'ivSetPwdRepeatClear' and method 'onViewClicked'");
    target.ivSetPwdRepeatClear = Utils.castView(view, R.id.iv_set_pwd_repeat_clear, "field 'ivSetPwdRepeatClear'", ImageView.class);
    viewRepeatClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_repeat_eye, "field 'ivSetPwdRepeatEye' and method 'onViewClicked'");
    target.ivSetPwdRepeatEye = Utils.castView(view, R.id.iv_set_pwd_repeat_eye, "field 'ivSetPwdRepeatEye'", ImageView.class);
    viewRepeatEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSetPwdRepeat = Utils.findRequiredViewAsType(source, R.id.rl_set_pwd_repeat, "field 'rlSetPwdRepeat'", RelativeLayout.class);
    target.tvSetPwdTips = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_tips, "field 'tvSetPwdTips'", TextView.class);
    // The submit text is clickable too and shares the same handler as the icons, so onViewClicked
    // must branch on its id as well.
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_btn, "field 'tvSetPwdBtn' and method 'onViewClicked'");
    target.tvSetPwdBtn = Utils.castView(view, R.id.tv_set_pwd_btn, "field 'tvSetPwdBtn'", TextView.class);
    viewBtn = view;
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
    SetPasswordActivity target = this.target;
    // Guards against a second unbind; without it the listener removals below would throw a
    // NullPointerException on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above rejects any later call.
    this.target = null;

    // Leaves the activity with null view references after unbinding, so any later use of them
    // fails at once instead of touching detached views.
    target.etSetPwdNew = null;
    target.ivSetPwdNewClear = null;
    target.ivSetPwdNewEye = null;
    target.rlSetPwdNew = null;
    target.etSetPwdRepeat = null;
    target.ivSetPwdRepeatClear = null;
    target.ivSetPwdRepeatEye = null;
    target.rlSetPwdRepeat = null;
    target.tvSetPwdTips = null;
    target.tvSetPwdBtn = null;

    // Removing each listener drops the anonymous class's reference to the target activity that the
    // view would otherwise keep.
    viewNewClear.setOnClickListener(null);
    viewNewClear = null;
    viewNewEye.setOnClickListener(null);
    viewNewEye = null;
    viewRepeatClear.setOnClickListener(null);
    viewRepeatClear = null;
    viewRepeatEye.setOnClickListener(null);
    viewRepeatEye = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
