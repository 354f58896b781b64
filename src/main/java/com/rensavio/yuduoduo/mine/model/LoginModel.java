/*
 * Covers SMS codes, code and password login, phone binding and registration. Each method forwards
 * one request to the shared HttpRequest client, and every result returns through the caller's
 * callback.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.mine.contract.LoginContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class LoginModel implements LoginContract.Model {

    /**
     * Code type "2", the same value the phone-change models send.
     */
    @Override
    public void requestSmsCode(Context context, String mobile, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().getVerificationCode(context, mobile, "2", callback);
    }

    /**
     * Sends mobile and code to HttpRequest.login, which answers with a UserBean.
     */
    @Override
    public void requestPasswordLogin(Context context, String mobile, String code, OnRequestCallback<UserBean> callback) {
        HttpRequest.getDefault().login(context, mobile, code, callback);

    }

    /**
     * Sends username and password to loginPwd.
     */
    @Override
    public void requestResetPassword(Context context, String username, String password, OnRequestCallback<UserBean> callback) {
        HttpRequest.getDefault().loginPwd(context, username, password, callback);
    }

    @Override
    public void requestImageCode(Context context, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().getCouponInformation(context, callback);

    }

    /**
     * phone, code and password go to checkBindPhone, which answers with a UserBean.
     */
    @Override
    public void requestCodeLogin(Context context, String phone, String code, String password, OnRequestCallback<UserBean> callback) {
        HttpRequest.getDefault().checkBindPhone(context, phone, code, password, callback);

    }

    /**
     * Registration goes through bindPhone with mobile, code, password, confirm and token, in that
     * order.
     */
    @Override
    public void requestRegister(Context context, String mobile, String code, String password, String confirm, String token, OnRequestCallback<UserBean> callback) {
        HttpRequest.getDefault().bindPhone(context, mobile, code, password, confirm, token, callback);

    }
}
