/*
 * Declares the roles for a recommended-house list with a read marker, built like the events
 * contract. The view has only a list method. The presenter's markRecommendRead takes no id, while
 * the model's version needs a long one, which RecomHouseListModel sends as message type 2.
 */
package com.rensavio.yuduoduo.message.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface RecomHouseListContract {
    interface Model extends BaseModel{
        void getRecommended(Context context, OnRequestCallback<List<RecomHouseBean>> callback);

        void markRecommendRead(Context context, long id, OnRequestCallback<EmptyBean> callback);
    }

    interface View extends BaseView{
        void showRecommended(List<RecomHouseBean> recomHouseBeens);
    }

    abstract class Presenter extends BasePresenter<RecomHouseListContract.View, RecomHouseListContract.Model>{
        public abstract void loadRecommended();
        public abstract void markRecommendRead();
    }
}
