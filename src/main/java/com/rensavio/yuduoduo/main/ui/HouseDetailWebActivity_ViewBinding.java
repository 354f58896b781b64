/*
 * Connects HouseDetailWebActivity's annotated fields and the click method to views in a root view,
 * and releases them again in unbind. The constructor looks up each required view by id, casts it
 * into the matching field and routes the back and share button clicks to onViewClicked; unbind
 * nulls the fields and removes those listeners.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.view.jsbridgewebview.CommonWebView;
import com.rensavio.yuduoduo.R;

public class HouseDetailWebActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that are already cleared.
     */
    private HouseDetailWebActivity target;

    /**
     * The two click-bound views are kept so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View backView;
    private View shareView;

    @UiThread
    public HouseDetailWebActivity_ViewBinding(HouseDetailWebActivity target) {
        // With no root given, the window's decor view is used, so every id is looked up in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseDetailWebActivity_ViewBinding(final HouseDetailWebActivity target, View source) {
        this.target = target;

        View view;
        target.rl_web_house_detail = Utils.findRequiredViewAsType(source, R.id.rl_web_house_detail, "field 'rl_web_house_detail'", RelativeLayout.class);
        target.cwv_house_detail = Utils.findRequiredViewAsType(source, R.id.cwv_house_detail, "field 'cwv_house_detail'", CommonWebView.class);
        target.tv_web_house_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_web_house_detail_title, "field 'tv_web_house_detail_title'", TextView.class);
        // The description string goes into the error thrown when the view is missing; it names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_web_house_detail_back, "field 'ivWebHouseDetailBack' and method 'onViewClicked'");
        target.ivWebHouseDetailBack = Utils.castView(view, R.id.iv_web_house_detail_back, "field 'ivWebHouseDetailBack'", ImageView.class);
        backView = view;
        // Both buttons share one handler; the debouncing listener drops rapid repeat clicks, and
        // onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_web_house_detail_share, "field 'ivWebHouseDetailShare' and method 'onViewClicked'");
        target.ivWebHouseDetailShare = Utils.castView(view, R.id.iv_web_house_detail_share, "field 'ivWebHouseDetailShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rl_web_house_detail_second = Utils.findRequiredViewAsType(source, R.id.rl_web_house_detail_second, "field 'rl_web_house_detail_second'", RelativeLayout.class);
        target.tv_web_house_detail_title_second = Utils.findRequiredViewAsType(source, R.id.tv_web_house_detail_title_second, "field 'tv_web_house_detail_title_second'", TextView.class);
        target.iv_web_house_detail_back_second = Utils.findRequiredViewAsType(source, R.id.iv_web_house_detail_back_second, "field 'iv_web_house_detail_back_second'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseDetailWebActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_web_house_detail = null;
        target.cwv_house_detail = null;
        target.tv_web_house_detail_title = null;
        target.ivWebHouseDetailBack = null;
        target.ivWebHouseDetailShare = null;
        target.rl_web_house_detail_second = null;
        target.tv_web_house_detail_title_second = null;
        target.iv_web_house_detail_back_second = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
