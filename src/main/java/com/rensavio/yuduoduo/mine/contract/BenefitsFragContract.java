/*
 * Defines the roles for a benefits screen. The presenter loads benefit lists by type, either with
 * defaults or with an explicit page and page size, and loads one benefit's detail by appointment
 * id. The model also offers a text request per benefit type, which no presenter method here names.
 * The view also exposes showProgress and hideProgress.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BenefitsBeanRes;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface BenefitsFragContract {

    interface Model extends BaseModel{
        // 获取福利列表
        void requestBenefitList(Context context, int benefitType, int requestPage, int requestPageSize,OnRequestCallback<List<AppointmentBean>> callback);
        // 获取福利文本
        void requestBenefitText(Context context, int benefitType, OnRequestCallback<String> callback);
        // 获取福利详情
        void requestBenefitDetail(Context context, int appointmentId, OnRequestCallback<BenefitsBeanRes> callback);
    }

    interface View extends BaseView{
        void showBenefitList(List<AppointmentBean> list);
        void showProgress();
        void hideProgress();
        void showBenefitsDetail(BenefitsBeanRes res);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * Takes only the type, so the page and page size for this load come from the implementing
         * presenter.
         */
        public abstract void loadBenefitList(int benefitType);
        public abstract void loadBenefitListPage(int benefitType, int requestPage, int requestPageSize);
        public abstract void loadBenefitDetail(int appointmentId);
    }
}
