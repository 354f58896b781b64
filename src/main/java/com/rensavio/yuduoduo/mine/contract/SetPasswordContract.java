/*
 * Sets a new password: submitPassword takes no arguments, so it has to read the two EditText
 * fields the View exposes before calling requestSetPassword, whose result is only an EmptyBean.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;
import android.widget.EditText;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface SetPasswordContract {

    interface Model extends BaseModel {
        void requestSetPassword(Context ctx, String newPassword, String confirmPassword,
                OnRequestCallback<EmptyBean> callback);
    }    interface View extends BaseView {
        EditText getNewPasswordInput();

        EditText getConfirmPasswordInput();
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void submitPassword();
    }


}
