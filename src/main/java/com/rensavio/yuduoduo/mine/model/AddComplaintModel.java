/*
 * Handles filing a complaint over the network. Each method forwards its arguments unchanged to the
 * shared HttpRequest.getDefault() instance, which reports back through the given callback. This
 * class holds no state.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.mine.contract.AddComplaintContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AddComplaintModel implements AddComplaintContract.Model {

    /**
     * Arguments reach addComplaint in the order received, so a change to this parameter list must
     * match that method's parameters.
     */
    @Override
    public void requestSubmitComplaint(Context ctx, long contractId, long projectId, long buildingId, long roomId, long typeId, int cause, String description, String images, OnRequestCallback<ComplaintAddBean> callback) {
        HttpRequest.getDefault().addComplaint(ctx, contractId, projectId,
                buildingId, roomId, typeId, cause, description, images, callback);
    }

    @Override
    public void requestComplaintTypes(Context ctx, OnRequestCallback<List<ComplaintTypeBean>> callback) {
        HttpRequest.getDefault().getComplaintTypeList(ctx, callback);
    }
}
