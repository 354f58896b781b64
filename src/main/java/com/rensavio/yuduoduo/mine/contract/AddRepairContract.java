/*
 * Defines the roles for filing a repair request, following a load-types-then-submit flow. The
 * presenter fetches repair types from the model for the view. It then submits the chosen type with
 * urgency level, isHere, terminal, title, content and contact details. The submit reply is typed
 * as ComplaintAddBean, the same result type the complaint contract uses.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * 添加报修
 */
public interface AddRepairContract {

    interface View extends BaseView{
        // 显示报修类型
        void showRepairTypes(List<RepairTypeBean> types);
        // 提交成功
        void showSubmitSuccess();
    }

    /**
     * The image variant replaces contactPhone with an image list and keeps content, so its last
     * argument differs from the model's submit request.
     */
    abstract class Presenter extends BasePresenter<View, Model>{
        // 加载报修类型
        public abstract void loadRepairTypes();
        // 提交报修
        public abstract void submitRepair(long houseId, long roomId, long tenantId, long landlordId, long typeId,
                                        int urgencyLevel, int isHere, int terminal, 
                                        String title, String content, String contactName, String contactPhone);
        // 提交带图片的报修
        public abstract void submitRepairWithImages(long houseId, long roomId, long tenantId, long landlordId, long typeId,
                                                  int urgencyLevel, int isHere, int terminal,
                                                  String title, String content, String contactName, List<String> imageList);
    }

    interface Model extends BaseModel{
        // 获取报修类型
        void requestRepairTypes(Context context, OnRequestCallback<List<RepairTypeBean>> callback);
        // 提交报修
        void requestSubmitRepair(Context context, long houseId, long roomId, long tenantId, long landlordId, long typeId,
                               int urgencyLevel, int isHere, int terminal, String title, String content,
                               String contactName, String contactPhone, OnRequestCallback<ComplaintAddBean> callback);
    }
}
