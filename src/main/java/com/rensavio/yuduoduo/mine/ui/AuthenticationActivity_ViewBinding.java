/*
 * Connects the verification screen to its layout. The constructor finds the name and ID number
 * EditTexts by id in the given root, which defaults to the window's decor view, and stores them in
 * the activity fields. unbind sets both fields and the target to null, and throws
 * IllegalStateException on a second call.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    target.mAuthenNameExt = Utils.findRequiredViewAsType(source, R.id.authen_name_ext, "field 'mAuthenNameExt'", EditText.class);
    target.mAuthenIDNumberExt = Utils.findRequiredViewAsType(source, R.id.authen_idnumber_ext, "field 'mAuthenIDNumberExt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthenNameExt = null;
    target.mAuthenIDNumberExt = null;
  }
}
