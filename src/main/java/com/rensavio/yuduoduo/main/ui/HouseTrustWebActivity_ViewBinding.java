/*
 * Finds the CommonWebView with id cwv_house_trust under a root view, stores it in
 * HouseTrustWebActivity.cwvHouseTrust, and clears that field again on unbind.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.view.jsbridgewebview.CommonWebView;
import com.rensavio.yuduoduo.R;

public class HouseTrustWebActivity_ViewBinding implements Unbinder {
  private HouseTrustWebActivity target;

  @UiThread
  public HouseTrustWebActivity_ViewBinding(HouseTrustWebActivity target) {
    // Given only the activity, the window's decor view is the root that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTrustWebActivity_ViewBinding(HouseTrustWebActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, naming the field in its
    // message.
    target.cwvHouseTrust = Utils.findRequiredViewAsType(source, R.id.cwv_house_trust, "field 'cwvHouseTrust'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTrustWebActivity target = this.target;
    // unbind may run only once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cwvHouseTrust = null;
  }
}
