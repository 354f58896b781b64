/*
 * Connects MessageFragment's annotated fields to views in its layout and routes taps on three rows
 * to its click methods. unbind reverses this, and the binding can be cleared only once.
 */
package com.rensavio.yuduoduo.message.ui;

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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment fragment;

  private View collectView;
  private View appointmentView;
  private View serviceView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the string
    // names the field in that error.
    fragment.mBaseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mBaseToolbar'", RelativeLayout.class);
    fragment.mRecentCollectTv = Utils.findRequiredViewAsType(source, R.id.mine_recent_collect_tv, "field 'mRecentCollectTv'", TextView.class);
    fragment.mLastHouseTv = Utils.findRequiredViewAsType(source, R.id.msg_last_house_tv, "field 'mLastHouseTv'", TextView.class);
    fragment.jpush_ll = Utils.findRequiredViewAsType(source, R.id.jpush_ll, "field 'jpush_ll'", LinearLayout.class);

    View collect_rl = Utils.findRequiredView(source, R.id.collect_rl, "method 'collectClick'");
    collectView = collect_rl;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens a screen only once.
    collect_rl.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.collectClick();
      }
    });
    View appointment_rl = Utils.findRequiredView(source, R.id.appointment_rl, "method 'appointmentClick'");
    appointmentView = appointment_rl;
    appointment_rl.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.appointmentClick();
      }
    });
    View service_rl = Utils.findRequiredView(source, R.id.service_rl, "method 'serviceClick'");
    serviceView = service_rl;
    service_rl.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.serviceClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageFragment fragment = this.fragment;
    // A second unbind call throws instead of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mBaseToolbar = null;
    fragment.mRecentCollectTv = null;
    fragment.mLastHouseTv = null;
    fragment.jpush_ll = null;

    // Removing the listeners drops the captured fragment reference held by each view.
    collectView.setOnClickListener(null);
    collectView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
