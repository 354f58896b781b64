/*
 * Connects the thirteen view fields of LandlordHouseActivity to views in its layout, and clears
 * the same thirteen on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. Each lookup is by resource id and checks the
 * view's type. If an id is missing or the view has another type, an exception names the field from
 * the quoted description. Binding stops at that point, leaving the later fields unset.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.common.widget.ItemWithEntry;
import com.rensavio.yuduoduo.R;

public class LandlordHouseActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private LandlordHouseActivity target;

  @UiThread
  public LandlordHouseActivity_ViewBinding(LandlordHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordHouseActivity_ViewBinding(LandlordHouseActivity target, View source) {
    this.target = target;

    // The type argument must match the widget in the layout: the image as ImageView, the two
    // headings as TextView, and the rest as ItemWithEntry.
    target.landlord_house_img = Utils.findRequiredViewAsType(source, R.id.landlord_house_img, "field 'landlord_house_img'", ImageView.class);
    target.landlord_house_title = Utils.findRequiredViewAsType(source, R.id.landlord_house_title, "field 'landlord_house_title'", TextView.class);
    target.landlord_house_type = Utils.findRequiredViewAsType(source, R.id.landlord_house_type, "field 'landlord_house_type'", TextView.class);
    // These lookups run in a different order from the field declarations in the activity; this has
    // no effect, because each lookup is independent.
    target.landlord_house_stru = Utils.findRequiredViewAsType(source, R.id.landlord_house_stru, "field 'landlord_house_stru'", ItemWithEntry.class);
    target.landlord_house_area = Utils.findRequiredViewAsType(source, R.id.landlord_house_area, "field 'landlord_house_area'", ItemWithEntry.class);
    target.landlord_house_floor = Utils.findRequiredViewAsType(source, R.id.landlord_house_floor, "field 'landlord_house_floor'", ItemWithEntry.class);
    target.landlord_house_contract_time = Utils.findRequiredViewAsType(source, R.id.landlord_house_contract_time, "field 'landlord_house_contract_time'", ItemWithEntry.class);
    target.landlord_house_mandate_days = Utils.findRequiredViewAsType(source, R.id.landlord_house_mandate_days, "field 'landlord_house_mandate_days'", ItemWithEntry.class);
    target.landlord_house_contract_leftdays = Utils.findRequiredViewAsType(source, R.id.landlord_house_contract_leftdays, "field 'landlord_house_contract_leftdays'", ItemWithEntry.class);
    target.landlord_house_finance_earnings = Utils.findRequiredViewAsType(source, R.id.landlord_house_finance_earnings, "field 'landlord_house_finance_earnings'", ItemWithEntry.class);
    target.landlord_house_last_pay_amount = Utils.findRequiredViewAsType(source, R.id.landlord_house_last_pay_amount, "field 'landlord_house_last_pay_amount'", ItemWithEntry.class);
    target.landlord_house_last_pay_time = Utils.findRequiredViewAsType(source, R.id.landlord_house_last_pay_time, "field 'landlord_house_last_pay_time'", ItemWithEntry.class);
    target.landlord_house_next_pay_time = Utils.findRequiredViewAsType(source, R.id.landlord_house_next_pay_time, "field 'landlord_house_next_pay_time'", ItemWithEntry.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordHouseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind; any later access to
    // them would throw NullPointerException.
    target.landlord_house_img = null;
    target.landlord_house_title = null;
    target.landlord_house_type = null;
    target.landlord_house_stru = null;
    target.landlord_house_area = null;
    target.landlord_house_floor = null;
    target.landlord_house_contract_time = null;
    target.landlord_house_mandate_days = null;
    target.landlord_house_contract_leftdays = null;
    target.landlord_house_finance_earnings = null;
    target.landlord_house_last_pay_amount = null;
    target.landlord_house_last_pay_time = null;
    target.landlord_house_next_pay_time = null;
  }
}
