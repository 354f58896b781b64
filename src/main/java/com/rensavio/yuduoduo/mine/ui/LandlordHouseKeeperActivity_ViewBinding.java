/*
 * Connects LandlordHouseKeeperActivity's bound fields and click handler to views in a layout, and
 * undoes those links on unbind. The constructor looks up each field by ID and casts it to the
 * declared type. It then attaches click listeners to tv_call_housekeeper and bt_submit_evaluate,
 * both forwarding to onViewClicked, and keeps those two views so unbind can detach them. unbind
 * may run only once: it clears the target, nulls each field and removes both listeners.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.view.RatingBar;

public class LandlordHouseKeeperActivity_ViewBinding implements Unbinder {
  private LandlordHouseKeeperActivity target;

  private View viewCallHousekeeper;

  private View viewSubmitEvaluate;

  @UiThread
  public LandlordHouseKeeperActivity_ViewBinding(LandlordHouseKeeperActivity target) {
    // When only the activity is given, lookups search its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordHouseKeeperActivity_ViewBinding(final LandlordHouseKeeperActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is not found in the source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.sv_landlord_housekeeper_content = Utils.findRequiredViewAsType(source, R.id.sv_landlord_housekeeper_content, "field 'sv_landlord_housekeeper_content'", ScrollView.class);
    target.tv_landlord_housekeeper_house_address = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_house_address, "field 'tv_landlord_housekeeper_house_address'", TextView.class);
    target.tv_landlord_housekeeper_name = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_name, "field 'tv_landlord_housekeeper_name'", TextView.class);
    target.tv_landlord_call_housekeeper = Utils.findRequiredViewAsType(source, R.id.tv_landlord_call_housekeeper, "field 'tv_landlord_call_housekeeper'", TextView.class);
    target.tv_landlord_housekeeper_evaluate_title = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_evaluate_title, "field 'tv_landlord_housekeeper_evaluate_title'", TextView.class);
    target.rb_landlord_housekeeper_star = Utils.findRequiredViewAsType(source, R.id.rb_landlord_housekeeper_star, "field 'rb_landlord_housekeeper_star'", RatingBar.class);
    target.tv_landlord_housekeeper_evaluate_tag = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_evaluate_tag, "field 'tv_landlord_housekeeper_evaluate_tag'", TextView.class);
    target.et_landlord_housekeeper_input_evaluate = Utils.findRequiredViewAsType(source, R.id.et_landlord_housekeeper_input_evaluate, "field 'et_landlord_housekeeper_input_evaluate'", EditText.class);
    target.tv_landlord_housekeeper_anonymity = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_anonymity, "field 'tv_landlord_housekeeper_anonymity'", TextView.class);
    target.bt_landlord_housekeeper_submit_evaluate = Utils.findRequiredViewAsType(source, R.id.bt_landlord_housekeeper_submit_evaluate, "field 'bt_landlord_housekeeper_submit_evaluate'", TextView.class);
    target.tv_landlord_housekeeper_tip = Utils.findRequiredViewAsType(source, R.id.tv_landlord_housekeeper_tip, "field 'tv_landlord_housekeeper_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_housekeeper, "method 'onViewClicked'");
    viewCallHousekeeper = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_evaluate, "method 'onViewClicked'");
    viewSubmitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets the field be nulled before the views are cleared. A second call
    // finds it null and throws IllegalStateException.
    LandlordHouseKeeperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_landlord_housekeeper_content = null;
    target.tv_landlord_housekeeper_house_address = null;
    target.tv_landlord_housekeeper_name = null;
    target.tv_landlord_call_housekeeper = null;
    target.tv_landlord_housekeeper_evaluate_title = null;
    target.rb_landlord_housekeeper_star = null;
    target.tv_landlord_housekeeper_evaluate_tag = null;
    target.et_landlord_housekeeper_input_evaluate = null;
    target.tv_landlord_housekeeper_anonymity = null;
    target.bt_landlord_housekeeper_submit_evaluate = null;
    target.tv_landlord_housekeeper_tip = null;

    // The listeners refer to the activity through target, so they are removed along with the
    // stored views.
    viewCallHousekeeper.setOnClickListener(null);
    viewCallHousekeeper = null;
    viewSubmitEvaluate.setOnClickListener(null);
    viewSubmitEvaluate = null;
  }
}
