/*
 * Validates a game sign-up form and submits it through the model, reporting outcomes to the view.
 * Checks stop at the first failure with one message, so only a form passing every check reaches
 * the network; success or a server error then comes back through the view.
 */
package com.rensavio.yuduoduo.main.presenter;

import android.text.TextUtils;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.main.contract.GameApplyContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class GameApplyPresenter extends GameApplyContract.Presenter {

    @Override
    public void submitApply(long gameId, String username, int gender, String phone, String birthday, String wechat, String wechatFriendId) {

        // A negative game id aborts without any message; zero passes this check.
        if (gameId < 0) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mView.onMessage("用户手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(username)) {
            mView.onMessage("姓名不能为空");
            return;
        }

        // A birthday still holding the picker's prompt text counts as unselected; the field is
        // read without a null check, so callers must pass a non-null string.
        if (birthday.contains("请选择")) {
            mView.onMessage("请选择您的出生年月");
            return;
        }

        if (TextUtils.isEmpty(wechat)) {
            mView.onMessage("微信号码不能为空");
            return;
        }

        wechat = wechat.replaceAll("_", "示例公司");

        mModel.requestApply(mContext, gameId, username, gender, phone, birthday, wechat, wechatFriendId, new OnRequestCallback<EmptyBean>() {

            @Override
            public void onSuccess(EmptyBean bean) {

                mView.showApplySuccess();
            }

            @Override
            public void onError(int code, String message) {

                // Error code 107 gets its own message; every other code gets the generic failure
                // message.
                if (code == 107) {
                    mView.onMessage("该用户已报名该活动");
                } else {
                    mView.onMessage("报名失败");
                }
            }
        });
    }
}
