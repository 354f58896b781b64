/*
 * Connects ExchangeMobileActivity's annotated fields to the views in its layout and routes three
 * click targets to the activity's single onViewClicked handler, using ButterKnife's helpers. The
 * constructor finds each view by id under a root view and casts it to the field's type. For each
 * clickable view it installs a debouncing listener and keeps the view, so that unbind can later
 * detach it. unbind reverses this once, and a second call throws.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class ExchangeMobileActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, which uses null to detect a repeat call.
     */
    private ExchangeMobileActivity target;

    /**
     * Held only so unbind can remove their click listeners after the activity's fields are nulled.
     */
    private View getSmsView;
    private View loginBtnView;
    private View clearCodeView;

    @UiThread
    public ExchangeMobileActivity_ViewBinding(ExchangeMobileActivity target) {
        // The window's decor view is the root, so ids are searched in the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeMobileActivity_ViewBinding(final ExchangeMobileActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or has the wrong view type, the error names the quoted field. These
        // first two fields get no click listener.
        target.mExchangePhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mExchangePhone'", TextView.class);
        target.mLoginVertifyEt = Utils.findRequiredViewAsType(source, R.id.et_login_verification, "field 'mLoginVertifyEt'", EditText.class);
        // Found as a plain View first, because the same object is both cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.login_getsms_tv, "field 'mLoginGetsmsTv' and method 'onViewClicked'");
        target.mLoginGetsmsTv = Utils.castView(view, R.id.login_getsms_tv, "field 'mLoginGetsmsTv'", TextView.class);
        getSmsView = view;
        // Rapid repeat taps are debounced before doClick. onViewClicked then picks the action by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'mLoginBtn'", TextView.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_clear_code, "field 'exchange_clear_code' and method 'onViewClicked'");
        target.exchange_clear_code = Utils.castView(view, R.id.exchange_clear_code, "field 'exchange_clear_code'", ImageView.class);
        clearCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeMobileActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExchangePhone = null;
        target.mLoginVertifyEt = null;
        target.mLoginGetsmsTv = null;
        target.mLoginBtn = null;
        target.exchange_clear_code = null;

        // Removing each listener drops its reference to the activity, so the views no longer hold
        // on to it.
        getSmsView.setOnClickListener(null);
        getSmsView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        clearCodeView.setOnClickListener(null);
        clearCodeView = null;
    }
}
