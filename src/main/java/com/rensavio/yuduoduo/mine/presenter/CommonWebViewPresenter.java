/*
 * Fetches share information for a web page by a string parameter, and game details by
 * entertainment id. Each bean is passed to the inherited view. Errors in both requests are
 * ignored, so the view is called only on success.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.CommonShareBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.mine.contract.CommonWebViewContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class CommonWebViewPresenter extends CommonWebViewContract.Presenter {

    @Override
    public void loadShareInfo(String param) {
        mModel.requestShareInfo(mContext, param, new OnRequestCallback<CommonShareBean>() {
            @Override
            public void onSuccess(CommonShareBean o) {
                showShareInfo(o);
            }

            // A failed share lookup sends no message or fallback and leaves the view as it was.
            @Override
            public void onError(int errorCode, String message) {

            }

            public void showShareInfo(CommonShareBean data){
                mView.showShareInfo(data);
            }
        });
    }

    @Override
    public void loadGameDetail(long entertainmentId) {
        mModel.requestGameDetail(mContext, entertainmentId, new OnRequestCallback<GameDetailBean>() {
            @Override
            public void onSuccess(GameDetailBean o) {
                showGameDetail(o);
            }

            // As with the share request, a failure produces no view call.
            @Override
            public void onError(int errorCode, String message) {

            }

            public void showGameDetail(GameDetailBean data){
                mView.showGameDetail(data);
            }
        });
    }
}
