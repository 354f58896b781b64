/*
 * Connects ExchangeMobileFinalActivity's annotated fields to its layout and sends four click
 * targets to the activity's single onViewClicked, using ButterKnife's helpers. These are the
 * phone's clear icon, the send-code label, the submit button and the code's clear icon. The two
 * input fields are bound as plain fields with no listener. Each clickable view is found once, cast
 * into its field, given a debouncing listener and kept for unbind. unbind nulls every field and
 * detaches every listener, and it may run only once.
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

public class ExchangeMobileFinalActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind nulls it first and treats an already-null value as a repeat
     * call.
     */
    private ExchangeMobileFinalActivity target;

    /**
     * Held only so unbind can remove their listeners once the activity fields are cleared.
     */
    private View clearPhoneView;
    private View getSmsView;
    private View loginBtnView;
    private View clearCodeView;

    @UiThread
    public ExchangeMobileFinalActivity_ViewBinding(ExchangeMobileFinalActivity target) {
        // The decor view is used as root, so every id is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeMobileFinalActivity_ViewBinding(final ExchangeMobileFinalActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view cannot be cast, the error names the quoted field and
        // method.
        view = Utils.findRequiredView(source, R.id.login_clear_iv, "field 'mLoginClearLl' and method 'onViewClicked'");
        target.mLoginClearLl = Utils.castView(view, R.id.login_clear_iv, "field 'mLoginClearLl'", ImageView.class);
        clearPhoneView = view;
        // Rapid repeat taps are debounced, then onViewClicked chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input fields must be EditText, or the lookup raises an error naming the field.
        target.mExchangePhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mExchangePhone'", EditText.class);
        target.mLoginVertifyEt = Utils.findRequiredViewAsType(source, R.id.et_login_verification, "field 'mLoginVertifyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_getsms_tv, "field 'mLoginGetsmsTv' and method 'onViewClicked'");
        target.mLoginGetsmsTv = Utils.castView(view, R.id.login_getsms_tv, "field 'mLoginGetsmsTv'", TextView.class);
        getSmsView = view;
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
        view = Utils.findRequiredView(source, R.id.exchange_clear_code_final, "field 'exchange_clear_code_final' and method 'onViewClicked'");
        target.exchange_clear_code_final = Utils.castView(view, R.id.exchange_clear_code_final, "field 'exchange_clear_code_final'", ImageView.class);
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
        ExchangeMobileFinalActivity target = this.target;
        // Fails fast on a second call instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginClearLl = null;
        target.mExchangePhone = null;
        target.mLoginVertifyEt = null;
        target.mLoginGetsmsTv = null;
        target.mLoginBtn = null;
        target.exchange_clear_code_final = null;

        // Clearing the listeners removes their reference to the activity held through each view.
        clearPhoneView.setOnClickListener(null);
        clearPhoneView = null;
        getSmsView.setOnClickListener(null);
        getSmsView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        clearCodeView.setOnClickListener(null);
        clearCodeView = null;
    }
}
