/*
 * Binds ContractDetailActivity's ten annotated view fields to views looked up by id and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches any given root. Each lookup is required, so a missing id or a view
 * of another type fails during construction, with the quoted field name in the message. unbind may
 * run once only.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.ItemWithEntry;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ContractDetailActivity target;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    target.landLordAddress = Utils.findRequiredViewAsType(source, R.id.landlord_address, "field 'landLordAddress'", TextView.class);
    target.landLordPrice = Utils.findRequiredViewAsType(source, R.id.landlord_price, "field 'landLordPrice'", UnitPriceTextView.class);
    target.landlordName = Utils.findRequiredViewAsType(source, R.id.landlord_name, "field 'landlordName'", ItemWithEntry.class);
    target.landlordPhone = Utils.findRequiredViewAsType(source, R.id.landlord_phone, "field 'landlordPhone'", ItemWithEntry.class);
    target.landlordIDCard = Utils.findRequiredViewAsType(source, R.id.landlord_id_card, "field 'landlordIDCard'", ItemWithEntry.class);
    target.landlordBankCard = Utils.findRequiredViewAsType(source, R.id.landlord_bank_card, "field 'landlordBankCard'", ItemWithEntry.class);
    target.landlord_price_month = Utils.findRequiredViewAsType(source, R.id.landlord_price_month, "field 'landlord_price_month'", ItemWithEntry.class);
    target.landlord_time = Utils.findRequiredViewAsType(source, R.id.landlord_time, "field 'landlord_time'", ItemWithEntry.class);
    target.landlord_pay_type = Utils.findRequiredViewAsType(source, R.id.landlord_pay_type, "field 'landlord_pay_type'", ItemWithEntry.class);
    target.landlord_pay_from = Utils.findRequiredViewAsType(source, R.id.landlord_pay_from, "field 'landlord_pay_from'", ItemWithEntry.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // while the activity object lives on.
    target.landLordAddress = null;
    target.landLordPrice = null;
    target.landlordName = null;
    target.landlordPhone = null;
    target.landlordIDCard = null;
    target.landlordBankCard = null;
    target.landlord_price_month = null;
    target.landlord_time = null;
    target.landlord_pay_type = null;
    target.landlord_pay_from = null;
  }
}
