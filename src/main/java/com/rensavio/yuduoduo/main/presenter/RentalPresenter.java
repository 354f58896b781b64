/*
 * Gives the rental screen its two fixed tag labels and loads share data for a house, passing the
 * reply to the view.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.RentalContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class RentalPresenter extends RentalContract.Presenter {

    @Override
    public List<String> getTags() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls. The order is always the two labels as added.
        List<String> titles = new ArrayList<>();
        titles.add("女");
        titles.add("男");
        return titles;
    }

    @Override
    public void loadShare(int sessionId, int houseId) {
        mModel.requestShare(mContext, sessionId, houseId, new OnRequestCallback<HouseDetailShareBean>() {
            @Override
            public void onSuccess(HouseDetailShareBean data) {
                showShareDetail(data);
            }

            public void showShareDetail(HouseDetailShareBean res) {
                mView.showShare(res);
            }

            // Share errors are dropped with no view call, so the view hears back only on success.
            @Override
            public void onError(int status, String msg) {

            }
        });
    }
}
