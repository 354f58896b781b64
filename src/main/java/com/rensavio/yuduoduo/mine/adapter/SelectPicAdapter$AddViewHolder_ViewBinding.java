/*
 * Connects the AddViewHolder's four @BindView fields to the views found in its item layout. On
 * unbind it clears them again, so the holder stops referencing those views.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class SelectPicAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private SelectPicAdapter.AddViewHolder target;

  @UiThread
  public SelectPicAdapter$AddViewHolder_ViewBinding(SelectPicAdapter.AddViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if an id is missing from source or if its view
    // is not of the given class.
    target.mContentRL = Utils.findRequiredViewAsType(source, R.id.select_item_content, "field 'mContentRL'", RelativeLayout.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.select_item_iv, "field 'mContentIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.select_item_del, "field 'mDeleteIv'", ImageView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.select_add_tv, "field 'mAddTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicAdapter.AddViewHolder target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRL = null;
    target.mContentIv = null;
    target.mDeleteIv = null;
    target.mAddTv = null;
  }
}
