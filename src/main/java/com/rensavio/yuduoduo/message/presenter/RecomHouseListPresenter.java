/*
 * Loads recommended houses for the list screen and sends a read mark for recommendations, both
 * through callbacks on the inherited model. For the list, a null or empty result and error code
 * 110 all reach showRecommended as null, and any other error code is ignored. The read request
 * sends a fixed id of 0L and neither of its outcomes touches the view.
 */
package com.rensavio.yuduoduo.message.presenter;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.message.contract.RecomHouseListContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class RecomHouseListPresenter extends RecomHouseListContract.Presenter {

    @Override
    public void loadRecommended() {
        mModel.getRecommended(mContext, new OnRequestCallback<List<RecomHouseBean>>() {

            public void showRecommendHouses(List<RecomHouseBean> data) {
                // Called only from onSuccess; a list of size 0 becomes null and a list of size 4
                // is passed through unchanged.
                if (data != null && data.size() > 0) {
                    mView.showRecommended(data);
                } else {
                    mView.showRecommended(null);
                }
            }
            @Override
            public void onSuccess(List<RecomHouseBean> data) {
                showRecommendHouses(data);
            }
            @Override
            public void onError(int code, String msg) {
                if (code == 110) {
                    mView.showRecommended(null);
                }
            }
        });
    }

    @Override
    public void markRecommendRead() {
        // Always passes 0L as the id, so the request carries no item-specific identifier from this
        // presenter.
        mModel.markRecommendRead(mContext, 0L, new OnRequestCallback<EmptyBean>() {

            // Empty body, so a successful mark changes nothing on screen.
            public void onReadDone(EmptyBean data) {
            }
            @Override
            public void onSuccess(EmptyBean data) {
                onReadDone(data);
            }

            // Errors are dropped, so a failed mark is invisible to the user.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
