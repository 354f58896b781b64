/*
 * Connects the two tab-and-pager fields of MyAppointMentActivity to views in its layout. unbind
 * clears them and may be called only once.
 */
package com.rensavio.yuduoduo.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;

public class MyAppointMentActivity_ViewBinding implements Unbinder {
  private MyAppointMentActivity activity;

  @UiThread
  public MyAppointMentActivity_ViewBinding(MyAppointMentActivity activity) {
    // With no root view given, lookups search the activity's whole window decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointMentActivity_ViewBinding(MyAppointMentActivity activity, View source) {
    this.activity = activity;

    // A missing id or a wrong view type makes the lookup fail, and the quoted string names the
    // field in the error.
    activity.mAppointMentTab = Utils.findRequiredViewAsType(source, R.id.appointment_tab, "field 'mAppointMentTab'", CustomPagerSlidingTabStrip.class);
    activity.mAppointMentViewPager = Utils.findRequiredViewAsType(source, R.id.appointment_viewpager, "field 'mAppointMentViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAppointMentActivity activity = this.activity;
    // A second unbind throws instead of passing silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mAppointMentTab = null;
    activity.mAppointMentViewPager = null;
  }
}
