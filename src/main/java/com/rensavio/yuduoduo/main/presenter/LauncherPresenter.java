/*
 * Decides where the launch screen goes next. openNextPage sends users who launched before to the
 * ad view with an image url, possibly null, and others straight on; loadBanners goes there with no
 * image, while checkUserJudgment first fetches banners at position 3 and passes the first one's
 * picture. loadLauncherImage instead stores the user judgment flag in a static MainActivity field.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.bean.LauncherImageBean;
import com.rensavio.yuduoduo.bean.UserJudgmentBean;
import com.rensavio.yuduoduo.main.contract.LauncherContract;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class LauncherPresenter extends LauncherContract.Presenter {

    @Override
    public void loadBanners() {
        openNextPage(null);
    }

    @Override
    public void checkUserJudgment() {
        mModel.requestBanners(mContext, 3, new OnRequestCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bean) {

                // Only the first banner counts; a null list, an empty list or a null picture falls
                // back to no image, just as errors and a missing network do below.
                if (bean != null && bean.size() > 0 && bean.get(0).getPic() != null) {

                    openNextPage(bean.get(0).getPic());
                } else {

                    openNextPage(null);
                }
            }

            @Override
            public void onError(int code, String message) {
                openNextPage(null);
            }

            @Override
            public void onNotNetwork() {
                openNextPage(null);
            }
        });
    }

    @Override
    public void loadLauncherImage() {
        mModel.requestUserJudgment(mContext, new OnRequestCallback<UserJudgmentBean>() {
            @Override
            public void onSuccess(UserJudgmentBean bean) {
                // Writes a static field, so the value outlives this presenter; a failed request
                // leaves it unchanged.
                MainActivity.bannerDialogShown = bean.isType();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private void openNextPage(String bannerImage) {
        if (AccountManager.getInstance().hasLaunchedBefore()) {
            mView.showAdUrl(bannerImage);
        } else {
            mView.navigateNext();
        }
    }

    private int findMinLevel(List<LauncherImageBean> images) {
        int level = images.get(0).getLevel();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getLevel() < level) {
                level = images.get(i).getLevel();
            }
        }
        return level;
    }

}
