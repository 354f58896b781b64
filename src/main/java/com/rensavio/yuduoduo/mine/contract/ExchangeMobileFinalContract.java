/*
 * Defines the final step of changing the mobile number. The presenter checks a new number,
 * requests a code for it, and submits the old phone, the code and the new phone together. The view
 * has the same code-sent, countdown and success hooks as the first step.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ExchangeMobileFinalContract {

    interface View extends BaseView{
        void showCodeSent();
        void startCodeCountdown();
        void resetCodeCountdown();
        void showExchangeSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void submitExchange(String oldPhone, String code, String newPhone);
        public abstract boolean checkMobile(String mobile);
        public abstract void loadMobileCode(String mobile);
    }

    interface Model extends BaseModel{
        void requestMobileCode(Context context, String mobile, OnRequestCallback<String> callback);
        void requestExchangeMobile(Context context, String oldPhone, String code, String newPhone, OnRequestCallback<EmptyBean> callback);
    }
}
