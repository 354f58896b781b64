/*
 * Connects the activity's view fields to views in a source view by id, and sends clicks on the
 * submit button to onViewClicked. The one-argument constructor uses the window's decor view as
 * that source. Each lookup is a required one, so a layout without any of these ids fails when
 * binding. unbind() reverses everything and can run only once.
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

public class AppointmentCleanEvaluationActivity_ViewBinding implements Unbinder {
    private AppointmentCleanEvaluationActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View submitButton;

    @UiThread
    public AppointmentCleanEvaluationActivity_ViewBinding(AppointmentCleanEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentCleanEvaluationActivity_ViewBinding(final AppointmentCleanEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.sv_clean_evaluation_content = Utils.findRequiredViewAsType(source, R.id.sv_clean_evaluation_content, "field 'sv_clean_evaluation_content'", ScrollView.class);
        target.tv_clean_evaluation_house_address = Utils.findRequiredViewAsType(source, R.id.tv_clean_evaluation_house_address, "field 'tv_clean_evaluation_house_address'", TextView.class);
        target.tv_clean_evaluation_name = Utils.findRequiredViewAsType(source, R.id.tv_clean_evaluation_name, "field 'tv_clean_evaluation_name'", TextView.class);
        target.tv_clean_evaluation_title = Utils.findRequiredViewAsType(source, R.id.tv_clean_evaluation_title, "field 'tv_clean_evaluation_title'", TextView.class);
        target.tv_clean_evaluation_anonymity = Utils.findRequiredViewAsType(source, R.id.tv_clean_evaluation_anonymity, "field 'tv_clean_evaluation_anonymity'", TextView.class);
        target.rb_clean_evaluation_star = Utils.findRequiredViewAsType(source, R.id.rb_clean_evaluation_star, "field 'rb_clean_evaluation_star'", RatingBar.class);
        target.tv_clean_evaluation_tag = Utils.findRequiredViewAsType(source, R.id.tv_clean_evaluation_tag, "field 'tv_clean_evaluation_tag'", TextView.class);
        target.et_clean_input_evaluate = Utils.findRequiredViewAsType(source, R.id.et_clean_input_evaluate, "field 'et_clean_input_evaluate'", EditText.class);
        // The submit button is looked up once and serves both as the field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.bt_clean_submit_evaluate, "field 'bt_clean_submit_evaluate' and method 'onViewClicked'");
        target.bt_clean_submit_evaluate = Utils.castView(view, R.id.bt_clean_submit_evaluate, "field 'bt_clean_submit_evaluate'", TextView.class);
        submitButton = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from
        // submitting the evaluation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_clean_evaluation_img_add = Utils.findRequiredViewAsType(source, R.id.rv_clean_evaluation_img_add, "field 'rv_clean_evaluation_img_add'", RecyclerView.class);
        target.rv_clean_evaluation_img_show = Utils.findRequiredViewAsType(source, R.id.rv_clean_evaluation_img_show, "field 'rv_clean_evaluation_img_show'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentCleanEvaluationActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.sv_clean_evaluation_content = null;
        target.tv_clean_evaluation_house_address = null;
        target.tv_clean_evaluation_name = null;
        target.tv_clean_evaluation_title = null;
        target.tv_clean_evaluation_anonymity = null;
        target.rb_clean_evaluation_star = null;
        target.tv_clean_evaluation_tag = null;
        target.et_clean_input_evaluate = null;
        target.bt_clean_submit_evaluate = null;
        target.rv_clean_evaluation_img_add = null;
        target.rv_clean_evaluation_img_show = null;

        // Removing the listener drops the button's reference to the activity held by the click
        // callback.
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
