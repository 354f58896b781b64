/*
 * Connects LandlordBenefitsActivity's tab strip and pager fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. A
 * lookup throws if an id is missing or the view has the wrong type, and the error message uses the
 * quoted field name.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;

public class LandlordBenefitsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind.
   */
  private LandlordBenefitsActivity target;

  @UiThread
  public LandlordBenefitsActivity_ViewBinding(LandlordBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordBenefitsActivity_ViewBinding(LandlordBenefitsActivity target, View source) {
    this.target = target;

    target.mAppointMentTab = Utils.findRequiredViewAsType(source, R.id.appointment_tab, "field 'mAppointMentTab'", CustomPagerSlidingTabStrip.class);
    target.mAppointMentViewPager = Utils.findRequiredViewAsType(source, R.id.appointment_viewpager, "field 'mAppointMentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordBenefitsActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppointMentTab = null;
    target.mAppointMentViewPager = null;
  }
}
