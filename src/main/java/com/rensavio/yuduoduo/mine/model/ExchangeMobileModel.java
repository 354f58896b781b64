/*
 * Requests a verification code for a phone and later confirms a code, with no state kept between
 * the two calls. Both go to the shared HttpRequest client.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 旧手机号发送验证码
 */

public class ExchangeMobileModel implements ExchangeMobileContract.Model {
    /**
     * Sends the same "2" code type as ExchangeMobileFinalModel, so both models call
     * getVerificationCode with one type.
     */
    @Override
    public void requestMobileCode(Context context, String phone, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().getVerificationCode(context, phone, "2", callback);
    }

    /**
     * Only the code is sent; unlike the phone, code and token overload used in
     * ExchangeMobileFinalModel, no phone or token goes along.
     */
    @Override
    public void requestExchangeMobile(Context context, String code, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().confirmVerificationCode(context, code, callback);
    }
}
