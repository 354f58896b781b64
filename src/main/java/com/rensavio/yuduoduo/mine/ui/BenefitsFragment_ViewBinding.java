/*
 * Binds the views of a BenefitsFragment. The constructor looks each view up by id under the given
 * root and stores it in the matching fragment field, and unbind() nulls those fields again.
 * Utils.findRequiredViewAsType throws if an id is absent or its view has another type; the quoted
 * field name only feeds that error message. Binding needs the fragment's view already inflated.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.MultipleStatusView;
import com.galvirix.common.widget.UnitPriceTextView;
import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class BenefitsFragment_ViewBinding implements Unbinder {
  private BenefitsFragment target;

  @UiThread
  public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.base_container_appoint, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.appointment_smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.appointment_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.appointment_empty, "field 'mEmptyView'", LinearLayout.class);
    target.frg_total_price = Utils.findRequiredViewAsType(source, R.id.frg_total_price, "field 'frg_total_price'", UnitPriceTextView.class);
    target.ll_frg_benefits = Utils.findRequiredViewAsType(source, R.id.ll_frg_benefits, "field 'll_frg_benefits'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once. The target reference is dropped before the fields are nulled, so this instance keeps
    // no link to the fragment afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRefresh = null;
    target.mRecycleView = null;
    target.mEmptyView = null;
    target.frg_total_price = null;
    target.ll_frg_benefits = null;
  }
}
