/*
 * Loads three kinds of benefit data for the inherited view: a page of entries filtered by two ids,
 * a text payload for a project, and one benefit's detail. The first two requests use untyped
 * callbacks. Their success handlers cast the Object to List<AppointmentBean> or String, and any
 * other payload type would throw ClassCastException. Progress show and hide calls are made inside
 * the callbacks.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BenefitsBeanRes;
import com.rensavio.yuduoduo.mine.contract.BenefitsFragContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class BenefitsFragPresenter extends BenefitsFragContract.Presenter {

    @Override
    public void loadBenefitListPage(int mainId, int subId, int page) {
        mModel.requestBenefitList(mContext, mainId, subId, page, new OnRequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // This is an unchecked cast, so the model has to deliver a List<AppointmentBean>
                // here.
                showBenefits((List<AppointmentBean>) o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Error code 110 reaches the view as a null list. Other codes hide the progress
                // indicator and show the server's message.
                if (errorCode == 110){
                    mView.showBenefitList((List<AppointmentBean>) null);
                } else {
                    mView.hideProgress();
                    mView.onMessage(message);
                }
            }

            public void showBenefits(List<AppointmentBean> data){
                mView.showBenefitList(data);
            }

            @Override
            public void onNotNetwork() {
                mView.hideProgress();
            }
        });
    }

    @Override
    public void loadBenefitList(int projectId) {
        mModel.requestBenefitText(mContext, projectId, new OnRequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The payload is cast to String but not used further; success only calls
                // showProgress.
                onBenefitTextLoaded((String) o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only code 194 produces a fixed message, and every other error is ignored.
                if (errorCode == 194){
                    mView.onMessage("取消预约失败");
                }
            }

            public void onBenefitTextLoaded(String data){
                mView.showProgress();
            }
        });
    }

    @Override
    public void loadBenefitDetail(int entertainmentId) {
        mModel.requestBenefitDetail(mContext, entertainmentId, new OnRequestCallback<BenefitsBeanRes>() {
            @Override
            public void onSuccess(BenefitsBeanRes o) {
                onBenefitDetailLoaded(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showBenefitsDetail(null);
            }

            public void onBenefitDetailLoaded(BenefitsBeanRes data){
                // Both branches, and onError too, call showBenefitsDetail, so that method must
                // accept null.
                if (null != data){
                    mView.showBenefitsDetail(data);
                }else {
                    mView.showBenefitsDetail(null);
                }
            }
        });
    }
}
