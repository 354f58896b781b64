/*
 * Submits repair requests and fetches repair types by forwarding each call to
 * HttpRequest.getDefault(), keeping no state. Results arrive only through the callbacks.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.mine.contract.AddRepairContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AddRepairModel implements AddRepairContract.Model {

    /**
     * Twelve values besides Context and callback pass straight to addRepair in the order received.
     * The long ids and the int target, urgency and place codes are not checked here, and the
     * result type is ComplaintAddBean.
     */
    @Override
    public void requestSubmitRepair(Context ctx, long houseId, long category, long subCategory,
                            long projectId, long roomId,
                            int repairTarget, int urgency, int repairPlace, String description,
                            String contactPhone, String otherPhone, String images,
                            OnRequestCallback<ComplaintAddBean> callback) {
        HttpRequest.getDefault().addRepair(ctx, houseId, category, subCategory, projectId, roomId,
                repairTarget, urgency, repairPlace, description, contactPhone, otherPhone, images, callback);
    }

    @Override
    public void requestRepairTypes(Context ctx, OnRequestCallback<List<RepairTypeBean>> callback) {
        HttpRequest.getDefault().getRepairTypeList(ctx, callback);
    }
}
