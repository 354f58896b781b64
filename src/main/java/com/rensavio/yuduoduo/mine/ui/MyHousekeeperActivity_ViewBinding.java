/*
 * Connects the housekeeper activity to its layout. The constructor looks up each required view
 * under the source view, casts it to the field's declared type and stores it in the activity's
 * fields. Clicks on the submit button and on the call view both go to the activity's
 * onViewClicked. unbind undoes this by nulling the fields and detaching both listeners. It can run
 * only once per binding, because it clears target and a second call finds null and throws.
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

public class MyHousekeeperActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; being null marks this binding as already
     * unbound.
     */
    private MyHousekeeperActivity target;
    /**
     * Held apart from btSubmitEvaluate so unbind can still detach its listener after nulling the
     * activity's field.
     */
    private View submitEvaluateView;
    /**
     * The call view has no field on the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View callHousekeeperView;

    @UiThread
    public MyHousekeeperActivity_ViewBinding(MyHousekeeperActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyHousekeeperActivity_ViewBinding(final MyHousekeeperActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class; the quoted text only names the field in that error.
        target.tv_my_housekeeper_tip = Utils.findRequiredViewAsType(source, R.id.tv_my_housekeeper_tip, "field 'tv_my_housekeeper_tip'", TextView.class);
        target.sv_my_housekeeper_content = Utils.findRequiredViewAsType(source, R.id.sv_my_housekeeper_content, "field 'sv_my_housekeeper_content'", ScrollView.class);
        target.tvHousekeeperHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_house_address, "field 'tvHousekeeperHouseAddress'", TextView.class);
        target.tvHousekeeperName = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_name, "field 'tvHousekeeperName'", TextView.class);
        target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
        target.tvAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'tvAnonymity'", TextView.class);
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
        target.tvEvaluateTag = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tag, "field 'tvEvaluateTag'", TextView.class);
        target.etInputEvaluate = Utils.findRequiredViewAsType(source, R.id.et_input_evaluate, "field 'etInputEvaluate'", EditText.class);
        // Looked up untyped because the same view feeds both the field cast below and the click
        // listener.
        submitEvaluateView = Utils.findRequiredView(source, R.id.bt_submit_evaluate, "field 'btSubmitEvaluate' and method 'onViewClicked'");
        target.btSubmitEvaluate = Utils.castView(submitEvaluateView, R.id.bt_submit_evaluate, "field 'btSubmitEvaluate'", TextView.class);
        // The debouncing listener ignores further debounced clicks until the current one has been
        // handled, so a quick double tap calls onViewClicked once.
        submitEvaluateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views call the same method, so onViewClicked has to tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        callHousekeeperView = Utils.findRequiredView(source, R.id.tv_call_housekeeper, "method 'onViewClicked'");
        callHousekeeperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared next, before the activity's fields are
        // reset.
        MyHousekeeperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the references stops the activity from holding on to views after unbinding.
        target.tv_my_housekeeper_tip = null;
        target.sv_my_housekeeper_content = null;
        target.tvHousekeeperHouseAddress = null;
        target.tvHousekeeperName = null;
        target.tvEvaluateTitle = null;
        target.tvAnonymity = null;
        target.rbStar = null;
        target.tvEvaluateTag = null;
        target.etInputEvaluate = null;
        target.btSubmitEvaluate = null;

        // Each anonymous listener captures target, so it is removed before the view reference is
        // dropped.
        submitEvaluateView.setOnClickListener(null);
        submitEvaluateView = null;
        callHousekeeperView.setOnClickListener(null);
        callHousekeeperView = null;
    }
}
