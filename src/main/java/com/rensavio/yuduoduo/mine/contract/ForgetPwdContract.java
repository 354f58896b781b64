/*
 * Defines the roles for resetting a forgotten password. The view exposes its phone, code, password
 * and confirm fields so the presenter can read and check them itself, request a verification code
 * and submit the reset. The model's reset request takes phone, code, password, confirm and a sign
 * string, and submitReset receives that sign string from its caller.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;
import android.widget.EditText;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ForgetPwdContract {

    interface View extends BaseView{
        EditText getPhoneField();
        EditText getCodeField();
        EditText getPasswordField();
        EditText getConfirmField();
        void showCodeSent();
        void showResetSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void requestVerifyCode(String phone);
        public abstract boolean checkInputs();
        public abstract String getPhoneInput();
        public abstract void submitReset(String sign);
        public abstract boolean checkPasswordMatch();
    }

    interface Model extends BaseModel{
        void requestVerifyCode(Context context, String phone, OnRequestCallback<String> callback);
        void requestResetPassword(Context context, String phone, String code, String password, String confirm, String sign, OnRequestCallback<EmptyBean> callback);
    }
}
