/*
 * Defines the first step of changing the bound mobile number. The presenter requests a
 * verification code and then submits the code the user entered. The view has hooks for the code
 * being sent and for a countdown.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ExchangeMobileContract {

    interface View extends BaseView{
        void showCodeSent();
        void startCodeCountdown();
        void resetCodeCountdown();
        void showExchangeSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * Takes no number, while the model request needs the old mobile, so the implementation
         * must supply that number itself.
         */
        public abstract void requestMobileCode();
        public abstract void exchangeMobile(String code);
    }

    interface Model extends BaseModel{
        void requestMobileCode(Context context, String oldMobile, OnRequestCallback<String> callback);
        void requestExchangeMobile(Context context, String code, OnRequestCallback<EmptyBean> callback);
    }
}
