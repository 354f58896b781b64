/*
 * Validates the new and confirmation passwords read from the view's input fields, then asks the
 * model to set the password. The checks run in a fixed order, and the first failure shows a
 * message and returns: empty first input, first input rejected by StringUtils.matchesPwd, empty
 * confirmation, then mismatch. On success the account is marked as having a password and the
 * activity closes.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.text.TextUtils;

import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.SetPasswordContract;
import com.rensavio.yuduoduo.mine.ui.SetPasswordActivity;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class SetPasswordPresenter extends SetPasswordContract.Presenter {

    @Override
    public void submitPassword() {
        String firstInputText = mView.getNewPasswordInput().getText().toString();
        String secondInputText = mView.getConfirmPasswordInput().getText().toString();
        if (TextUtils.isEmpty(firstInputText)) {
            mView.onMessage("请完善信息");
            return;
        }

        // Only the first input is format-checked; the confirmation is validated only by equality
        // with it.
        if (!StringUtils.matchesPwd(firstInputText)) {
            mView.onMessage("您输入的密码不合规，请重新输入");
            return;
        }

        if (TextUtils.isEmpty(secondInputText)) {
            mView.onMessage("请完善信息");
            return;
        }

        if (!secondInputText.equals(firstInputText)) {
            mView.onMessage("两次输入密码不一致");
            return;
        }

        // Both inputs are sent, although they are equal by this point.
        mModel.requestSetPassword(mContext, firstInputText, secondInputText, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                mView.onMessage(errMsg);
            }

            @Override
            public void onSuccess(EmptyBean o) {
                onPasswordSet(o);
            }

            private void onPasswordSet(EmptyBean bean) {
                // Records in AccountManager that a password now exists. mContext must be a
                // SetPasswordActivity here, or the cast on the next line fails.
                AccountManager.getInstance().setHavePwd(true);
                ((SetPasswordActivity) mContext).finish();
            }

            @Override
            public void onResponse(ResultBean resultBean) {
                mView.onMessage(resultBean.ReturnMessage);
            }
        });
    }
}
