/*
 * Connects the view fields of RepairEvaluationActivity to the layout by id and routes
 * submit-button clicks to onViewClicked. The constructor looks up each required view in the given
 * root and casts it to the field's type. If a view is missing or has the wrong type, the lookup
 * fails with an exception naming the field. unbind reverses the work: it nulls every field, drops
 * the click listener and refuses to run twice.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.view.RatingBar;

public class RepairEvaluationActivity_ViewBinding implements Unbinder {
  private RepairEvaluationActivity target;

  /**
   * Held so that unbind can remove the click listener it installed.
   */
  private View submitEvaluateView;

  @UiThread
  public RepairEvaluationActivity_ViewBinding(RepairEvaluationActivity target) {
    // Uses the window decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairEvaluationActivity_ViewBinding(final RepairEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.sv_repair_evaluation_content = Utils.findRequiredViewAsType(source, R.id.sv_repair_evaluation_content, "field 'sv_repair_evaluation_content'", ScrollView.class);
    target.tv_repair_evaluation_house_address = Utils.findRequiredViewAsType(source, R.id.tv_repair_evaluation_house_address, "field 'tv_repair_evaluation_house_address'", TextView.class);
    target.tv_repair_evaluation_name = Utils.findRequiredViewAsType(source, R.id.tv_repair_evaluation_name, "field 'tv_repair_evaluation_name'", TextView.class);
    target.tv_repair_evaluation_title = Utils.findRequiredViewAsType(source, R.id.tv_repair_evaluation_title, "field 'tv_repair_evaluation_title'", TextView.class);
    target.tv_repair_evaluation_anonymity = Utils.findRequiredViewAsType(source, R.id.tv_repair_evaluation_anonymity, "field 'tv_repair_evaluation_anonymity'", TextView.class);
    target.rb_repair_evaluation_star = Utils.findRequiredViewAsType(source, R.id.rb_repair_evaluation_star, "field 'rb_repair_evaluation_star'", RatingBar.class);
    target.tv_repair_evaluation_tag = Utils.findRequiredViewAsType(source, R.id.tv_repair_evaluation_tag, "field 'tv_repair_evaluation_tag'", TextView.class);
    target.et_input_repair_evaluate = Utils.findRequiredViewAsType(source, R.id.et_input_repair_evaluate, "field 'et_input_repair_evaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_repair_submit_evaluate, "field 'bt_repair_submit_evaluate' and method 'onViewClicked'");
    target.bt_repair_submit_evaluate = Utils.castView(view, R.id.bt_repair_submit_evaluate, "field 'bt_repair_submit_evaluate'", TextView.class);
    submitEvaluateView = view;
    // The debouncing listener filters out repeat clicks in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_repair_evaluation_img_add = Utils.findRequiredViewAsType(source, R.id.rv_repair_evaluation_img_add, "field 'rv_repair_evaluation_img_add'", RecyclerView.class);
    target.rv_repair_evaluation_img_show = Utils.findRequiredViewAsType(source, R.id.rv_repair_evaluation_img_show, "field 'rv_repair_evaluation_img_show'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairEvaluationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_repair_evaluation_content = null;
    target.tv_repair_evaluation_house_address = null;
    target.tv_repair_evaluation_name = null;
    target.tv_repair_evaluation_title = null;
    target.tv_repair_evaluation_anonymity = null;
    target.rb_repair_evaluation_star = null;
    target.tv_repair_evaluation_tag = null;
    target.et_input_repair_evaluate = null;
    target.bt_repair_submit_evaluate = null;
    target.rv_repair_evaluation_img_add = null;
    target.rv_repair_evaluation_img_show = null;

    // Removes the listener, which otherwise keeps a reference to the former target.
    submitEvaluateView.setOnClickListener(null);
    submitEvaluateView = null;
  }
}
