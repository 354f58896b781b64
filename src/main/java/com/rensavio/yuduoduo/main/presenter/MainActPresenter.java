/*
 * Loads the main activity's banners and registers the device for push. loadEmpty reads the JPush
 * registration id, saves it through AccountManager and only then calls the model's registration
 * request, whose result is ignored.
 */
package com.rensavio.yuduoduo.main.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.main.contract.MainActContract;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MainActPresenter extends MainActContract.Presenter {

    @Override
    public void loadBanners() {
        mModel.requestBanners(mContext, new OnRequestCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bean) {
                mView.showBanners(bean);
            }

            @Override
            public void onError(int code, String message) {
                // Error code 110 shows the banners as null; any other error leaves the view
                // untouched.
                if (code == 110) {
                    mView.showBanners(null);
                }
            }
        });
    }

    @Override
    public void loadEmpty() {
        String registrationID;
        registrationID = JPushInterface.getRegistrationID(mContext.getApplicationContext());
        // With no registration id yet, nothing is saved or sent.
        if (TextUtils.isEmpty(registrationID)) {
            return;
        }
        AccountManager.getInstance().saveRegistrationId(registrationID);
        mModel.requestEmpty(mContext, new OnRequestCallback<EmptyBean>() {

            @Override
            public void onSuccess(EmptyBean bean) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
