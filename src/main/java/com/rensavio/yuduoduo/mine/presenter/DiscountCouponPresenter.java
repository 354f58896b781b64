/*
 * Sends a coupon exchange request with the coupon number, phone and type, and passes the model's
 * result bean straight to the view on success.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;
import com.rensavio.yuduoduo.mine.contract.DiscountCouponContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class DiscountCouponPresenter extends DiscountCouponContract.Presenter {

    @Override
    public void exchangeDiscountCoupon(String couponNo, String phone, String type) {
        mModel.requestDiscountCoupon(mContext, couponNo, phone, type, new OnRequestCallback<DiscountCouponResultBean>() {
            @Override
            public void onSuccess(DiscountCouponResultBean bean) {
                onResultLoaded(bean);
            }

            // On error the view is not called, so no result and no message are shown.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            public void onResultLoaded(DiscountCouponResultBean bean) {
                mView.showDiscountCouponResult(bean);
            }
        });
    }
}
