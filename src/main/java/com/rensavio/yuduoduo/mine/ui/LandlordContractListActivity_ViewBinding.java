/*
 * Connects LandlordContractListActivity's RecyclerView field to the view with the same id, and
 * clears it on unbind. The lookup throws if the view is missing or of another type. The
 * one-argument constructor searches the window's decor view.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class LandlordContractListActivity_ViewBinding implements Unbinder {
  private LandlordContractListActivity target;

  @UiThread
  public LandlordContractListActivity_ViewBinding(LandlordContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordContractListActivity_ViewBinding(LandlordContractListActivity target,
      View source) {
    this.target = target;

    target.rv_landlord_contract_list = Utils.findRequiredViewAsType(source, R.id.rv_landlord_contract_list, "field 'rv_landlord_contract_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordContractListActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_landlord_contract_list = null;
  }
}
