/*
 * Defines the view, presenter and model roles for filing a complaint. The presenter asks the model
 * for complaint types and hands them to the view. It then sends the chosen type to the model
 * together with the house, room, tenant, landlord, priority and text, and tells the view when the
 * submission succeeded. The model returns each result through an OnRequestCallback rather than as
 * a return value.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

/**
 * 添加投诉
 */
public interface AddComplaintContract {

    interface View extends BaseView {
        // 显示投诉类型
        void showComplaintTypes(List<ComplaintTypeBean> types);
        // 提交成功
        void showSubmitSuccess();
    }

    /**
     * Only the text variant has a matching model request. The image variant takes an image list in
     * place of content, and how it reaches the server is left to the implementing presenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        // 加载投诉类型
        public abstract void loadComplaintTypes();
        // 提交投诉
        public abstract void submitComplaint(long houseId, long roomId, long tenantId, long landlordId, 
                                           long typeId, int priority, String title, String content);
        // 提交带图片的投诉
        public abstract void submitComplaintWithImages(long houseId, long roomId, long tenantId, long landlordId, 
                                                     long typeId, int priority, String title, List<String> imageList);
    }

    interface Model extends BaseModel {
        // 获取投诉类型
        void requestComplaintTypes(Context context, OnRequestCallback<List<ComplaintTypeBean>> callback);
        // 提交投诉
        void requestSubmitComplaint(Context context, long houseId, long roomId, long tenantId, long landlordId, 
                                  long typeId, int priority, String title, String content, 
                                  OnRequestCallback<ComplaintAddBean> callback);
    }
}
