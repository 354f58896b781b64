/*
 * Covers login and account recovery. The Presenter drives password, SMS-code and WeChat login,
 * registration and password reset through Model requests that each answer through
 * OnRequestCallback. The View offers progress, countdown, submit-button and navigation hooks. It
 * also hands out its phone, code and password EditText fields, which is how argument-less
 * Presenter calls such as sendSmsCode and onLoginClick can get at the user's input.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface LoginContract {

    interface Model extends BaseModel {
        void requestImageCode(Context ctx, OnRequestCallback<String> callback);

        void requestSmsCode(Context ctx, String phone, OnRequestCallback<String> callback);

        void requestPasswordLogin(Context ctx, String phone, String password, OnRequestCallback<UserBean> callback);

        /**
         * Code login takes an extra cid string next to phone and code, which the password login
         * request does not.
         */
        void requestCodeLogin(Context ctx, String phone, String code, String cid, OnRequestCallback<UserBean> callback);        void requestRegister(Context ctx, String phone, String code, String password, String rePassword, String invite, OnRequestCallback<UserBean> callback);

        void requestResetPassword(Context ctx, String phone, String password, OnRequestCallback<UserBean> callback);
    }    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void navigateToMain();

        void showCountdown();

        void setSubmitEnabled(boolean enabled);

        EditText getPhoneInput();

        EditText getCodeInput();

        EditText getPasswordInput();
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loginWithWechat(Activity activity);

        public abstract void loginWithPassword(String phone, String password, String code);

        public abstract void resetPassword(String phone, String newPassword, String confirmPassword);

        public abstract void sendSmsCode();

        public abstract void onLoginClick();

        public abstract String getImageCode();

        public abstract boolean isAgreementChecked();

        public abstract boolean isInputValid();        public abstract void resetForm();

    }


}
