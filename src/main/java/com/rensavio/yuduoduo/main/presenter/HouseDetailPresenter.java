/*
 * Drives the house detail screen through three independent model requests keyed by house id and
 * item id: room detail, share data, and a viewing record. Only the detail and share results reach
 * the view; share failures and both outcomes of the record submission are dropped silently.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.HouseDetailContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class HouseDetailPresenter extends HouseDetailContract.Presenter {

    @Override
    public void loadDetail(int houseId, int itemId, int position) {
        mModel.requestDetail(mContext, houseId, itemId, new OnRequestCallback<HouseDetailBean>() {

            @Override
            public void onSuccess(HouseDetailBean bean) {
                // The position argument is not sent to the server; it is handed back to the view
                // alongside the room detail.
                mView.showRoomDetail(bean.getRoomDetail(), position);
            }

            @Override
            public void onError(int code, String message) {
                mView.onMessage(message);
            }
        });
    }

    @Override
    public void submitRecord(int houseId, int itemId, String name, String phone, String wechatName) {
        // The item id goes in the model's room id slot.
        mModel.submitRecord(mContext, houseId, itemId, name, phone, wechatName, new OnRequestCallback<EmptyBean>() {

            @Override
            public void onSuccess(EmptyBean bean) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void loadShare(int houseId, int itemId) {
        mModel.requestShare(mContext, houseId, itemId, new OnRequestCallback<HouseDetailShareBean>() {

            @Override
            public void onSuccess(HouseDetailShareBean bean) {
                mView.showShare(bean);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
