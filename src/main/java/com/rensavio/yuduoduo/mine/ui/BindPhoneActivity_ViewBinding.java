/*
 * Connects BindPhoneActivity to its layout. The constructor finds eight views by id and stores
 * them in the activity's fields. It also attaches click listeners to the clear icon, the get-code
 * button and the bind button, all forwarding to the activity's onClick(), which switches on the
 * view id. The three clickable views are kept here too, so unbind() can detach their listeners
 * after nulling the fields.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CircleImageView;
import com.rensavio.yuduoduo.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewPhoneClear;

  private View viewGetSms;

  private View viewBindClick;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.civ_bind_headImg = Utils.findRequiredViewAsType(source, R.id.civ_bind_headImg, "field 'civ_bind_headImg'", CircleImageView.class);
    target.tv_bind_nickName = Utils.findRequiredViewAsType(source, R.id.tv_bind_nickName, "field 'tv_bind_nickName'", TextView.class);
    target.et_bind_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'et_bind_phone'", EditText.class);
    // findRequiredView throws when the id is missing, and castView then checks the type. The
    // message names both the field and the method for either error.
    view = Utils.findRequiredView(source, R.id.iv_bind_phone_clear, "field 'iv_bind_phone_clear' and method 'onClick'");
    target.iv_bind_phone_clear = Utils.castView(view, R.id.iv_bind_phone_clear, "field 'iv_bind_phone_clear'", ImageView.class);
    viewPhoneClear = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs, so a quick double tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_bind_verification = Utils.findRequiredViewAsType(source, R.id.et_bind_verification, "field 'et_bind_verification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_getsms, "field 'tv_bind_getsms' and method 'onClick'");
    target.tv_bind_getsms = Utils.castView(view, R.id.tv_bind_getsms, "field 'tv_bind_getsms'", TextView.class);
    viewGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bind_verification_tips = Utils.findRequiredViewAsType(source, R.id.tv_bind_verification_tips, "field 'tv_bind_verification_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_click, "field 'tv_bind_click' and method 'onClick'");
    target.tv_bind_click = Utils.castView(view, R.id.tv_bind_click, "field 'tv_bind_click'", TextView.class);
    viewBindClick = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind() throws rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_bind_headImg = null;
    target.tv_bind_nickName = null;
    target.et_bind_phone = null;
    target.iv_bind_phone_clear = null;
    target.et_bind_verification = null;
    target.tv_bind_getsms = null;
    target.tv_bind_verification_tips = null;
    target.tv_bind_click = null;

    // Listeners are removed so the views stop calling into an activity whose fields are now null.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewGetSms.setOnClickListener(null);
    viewGetSms = null;
    viewBindClick.setOnClickListener(null);
    viewBindClick = null;
  }
}
