/*
 * Defines the roles behind a common web view screen. The presenter loads game detail by a numeric
 * app id and share information by a String code. Each load goes through its matching model
 * request, and each result goes to its own view method.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.CommonShareBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface CommonWebViewContract {

    interface View extends BaseView{
        void showGameDetail(GameDetailBean detail);
        void showShareInfo(CommonShareBean share);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadGameDetail(long appId);
        public abstract void loadShareInfo(String code);
    }

    interface Model extends BaseModel{
        void requestGameDetail(Context context, long appId, OnRequestCallback<GameDetailBean> callback);
        void requestShareInfo(Context context, String code, OnRequestCallback<CommonShareBean> callback);
    }
}
