/*
 * Passes coupon list requests to the shared HttpRequest client and keeps no state of its own.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;
import com.rensavio.yuduoduo.mine.contract.DiscountCouponContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 优惠劵
 */

public class DiscountCouponModel implements DiscountCouponContract.Model {
    /**
     * uid, type and page pass through unchanged as strings, so the caller and the server decide
     * paging and filtering.
     */
    @Override
    public void requestDiscountCoupon(Context context, String uid, String type, String page, OnRequestCallback<DiscountCouponResultBean> callback) {
        HttpRequest.getDefault().getDiscountCouponList(context,uid,type,page,callback);
    }
}
