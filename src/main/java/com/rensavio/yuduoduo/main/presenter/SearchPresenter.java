/*
 * Loads the search screen's hot plates and recommended plates with one model request each. Both
 * replies go to the view unchanged, and an error of any status shows the server's message. The two
 * loaders share no state, so they can run in either order.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.HotPlateBean;
import com.rensavio.yuduoduo.main.contract.SearchContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void loadHotPlates() {
        mModel.requestHotPlates(mContext, new OnRequestCallback<List<HotPlateBean>>() {
            @Override
            public void onSuccess(List<HotPlateBean> data) {
                showHotPlates(data);
            }

            public void showHotPlates(List<HotPlateBean> res) {
                mView.showHotPlates(res);
            }

            @Override
            public void onError(int status, String msg) {
                mView.onMessage(msg);
            }
        });
    }

    @Override
    public void loadRecommendPlates() {
        // This uses the same bean type as the hot list but a different model request and a
        // different view method.
        mModel.requestRecommendPlates(mContext, new OnRequestCallback<List<HotPlateBean>>() {
            @Override
            public void onSuccess(List<HotPlateBean> data) {
                showRecentPlates(data);
            }

            public void showRecentPlates(List<HotPlateBean> res) {
                mView.showRecommendPlates(res);
            }

            @Override
            public void onError(int status, String msg) {
                mView.onMessage(msg);
            }
        });
    }

}
