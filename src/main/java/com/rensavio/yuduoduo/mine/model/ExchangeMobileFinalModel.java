/*
 * Sends a verification code to a phone, then confirms the phone, code and token together. Both
 * calls go to the shared HttpRequest client, and nothing is kept between them.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileFinalContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 填写手机号
 */

public class ExchangeMobileFinalModel implements ExchangeMobileFinalContract.Model {
    /**
     * Uses code type "2", the same value that ExchangeMobileModel and LoginModel send.
     */
    @Override
    public void requestMobileCode(Context context, String phone, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().getVerificationCode(context, phone, "2", callback);

    }

    /**
     * The token comes from the caller and is forwarded untouched alongside phone and code.
     */
    @Override
    public void requestExchangeMobile(Context context, String phone, String code, String token, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().confirmVerificationCode(context, phone, code, token, callback);

    }
}
