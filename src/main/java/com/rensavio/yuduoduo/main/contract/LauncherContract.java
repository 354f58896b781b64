/*
 * Declares the roles for the launch screen. The Model checks a user judgment and fetches banners
 * of a given type. The View can show a launch image, show an ad URL, or move on to the next
 * screen.
 */
package com.rensavio.yuduoduo.main.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.LauncherImageBean;
import com.rensavio.yuduoduo.bean.UserJudgmentBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface LauncherContract {

    interface Model extends BaseModel {

        void requestUserJudgment(Context context, OnRequestCallback<UserJudgmentBean> callback);

        /**
         * Unlike the banner request in MainActContract, this one takes an int type, while the
         * Presenter's loadBanners takes none, so the value is chosen inside the presenter.
         */
        void requestBanners(Context context, int type, OnRequestCallback<List<BannerBean>> callback);
    }

    interface View extends BaseView {

        void showLauncherImage(LauncherImageBean bean);

        void showAdUrl(String url);

        void navigateNext();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void checkUserJudgment();

        public abstract void loadLauncherImage();

        public abstract void loadBanners();
    }
}
