/*
 * Defines the roles for exchanging a discount card. The presenter sends the name, ID card number
 * and phone to the model and passes the exchange result to the view.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * 折扣卡兑换Contract接口
 */
public interface DiscountCouponContract {

    interface View extends BaseView{

        //展示兑换结果
        void showDiscountCouponResult(DiscountCouponResultBean result);

    }

    abstract class Presenter extends BasePresenter<View, Model>{

        //兑换
        abstract public void exchangeDiscountCoupon(String name,String idCardNo,String phone);

    }

    /**
     * The parameters keep the order of exchangeDiscountCoupon, with Context first and the callback
     * last.
     */
    interface Model extends BaseModel{

        //请求兑换接口
        void requestDiscountCoupon(Context context,String name,String idCardNo,String phone,OnRequestCallback<DiscountCouponResultBean>callback);

    }
}
