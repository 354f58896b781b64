/*
 * Serves the benefits list by forwarding each request to an HttpRequest.getDefault() method whose
 * name differs from the request's, so the pairing has to be read here.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BenefitsBeanRes;
import com.rensavio.yuduoduo.mine.contract.BenefitsFragContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class BenefitsFragModel implements BenefitsFragContract.Model {

    /**
     * The list comes from getAppointMentHouse, called with page, pageSize and status in that
     * order, as AppointmentBean items.
     */
    @Override
    public void requestBenefitList(Context ctx, int page, int pageSize, int status, OnRequestCallback<List<AppointmentBean>> callback) {
        HttpRequest.getDefault().getAppointMentHouse( ctx,  page,  pageSize,  status, callback);
    }

    /**
     * The text comes from cancelAppointMentHouse, called with the int type, and arrives as a plain
     * string.
     */
    @Override
    public void requestBenefitText(Context ctx, int type, OnRequestCallback<String> callback) {
        HttpRequest.getDefault().cancelAppointMentHouse(ctx, type, callback);
    }

    /**
     * Detail for one id comes from getBenefitList as a BenefitsBeanRes.
     */
    @Override
    public void requestBenefitDetail(Context ctx, int id, OnRequestCallback<BenefitsBeanRes> callback) {
        HttpRequest.getDefault().getBenefitList(ctx, id, callback);
    }
}
