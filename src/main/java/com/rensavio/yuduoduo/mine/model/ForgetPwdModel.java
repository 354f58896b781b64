/*
 * Requests a verification code for a phone, then submits the phone, code, new password, its
 * confirmation and a token to reset the password.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ForgetPwdContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    /**
     * Uses code type "5", unlike the "2" sent by the login and phone-change models.
     */
    @Override
    public void requestVerifyCode(Context context, String phone, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().getVerificationCode(context, phone,"5", callback);

    }

    /**
     * password and confirm are both forwarded, and this method does not compare them.
     */
    @Override
    public void requestResetPassword(Context context, String phone, String code, String password, String confirm, String token, OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().submitPwd(context, phone, code, password,confirm, token, callback);

    }
}
