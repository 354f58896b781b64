/*
 * Connects CollectActivity's view fields to views found by id in the given root, and routes clicks
 * on the delete button and the select-all row to onEditClick. unbind reverses this: it nulls every
 * bound field, removes both click listeners and drops the target, so a second unbind throws.
 */
package com.rensavio.yuduoduo.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View viewSelectAll;

  private View viewBtnDelete;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collect_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.collect_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'mImgSelectAll'", ImageView.class);
    // The delete button is both a bound field and a click source, so it is found once, then cast
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onEditClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    viewBtnDelete = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onEditClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    target.mCollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.collection_bottom_dialog, "field 'mCollectionBottomDialog'", LinearLayout.class);
    // The select-all row has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_collect_select_all, "method 'onEditClick'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycleView = null;
    target.mImgSelectAll = null;
    target.mBtnDelete = null;
    target.mCollectionBottomDialog = null;

    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
