/*
 * Defines the roles for a complaint list that is paged and filtered by state. The presenter passes
 * state, page and limit to the model and shows the whole ComplaintRes reply.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ComplaintRes;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface ComplaintListContract {

    interface View extends BaseView{
        void showComplaints(ComplaintRes list);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadComplaints(int state, int page, long limit);
        /**
         * Lets callers ask whether another page can be loaded; how that is decided is up to the
         * implementing presenter.
         */
        public abstract boolean hasMore();
    }

    interface Model extends BaseModel{
        void requestComplaints(Context context, int state, int page, long limit, OnRequestCallback<ComplaintRes> callback);
    }
}
