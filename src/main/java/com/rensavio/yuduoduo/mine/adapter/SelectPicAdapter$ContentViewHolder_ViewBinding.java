/*
 * Connects ContentViewHolder's image and delete-icon fields to the views in its item layout and
 * clears both on unbind, so the holder no longer references them.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class SelectPicAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SelectPicAdapter.ContentViewHolder target;

  @UiThread
  public SelectPicAdapter$ContentViewHolder_ViewBinding(SelectPicAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.select_item_iv, "field 'mContentIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.select_item_del, "field 'mDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicAdapter.ContentViewHolder target = this.target;
    // A repeat unbind call throws because target was nulled the first time; unlike the add cell,
    // only two fields are bound here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentIv = null;
    target.mDeleteIv = null;
  }
}
