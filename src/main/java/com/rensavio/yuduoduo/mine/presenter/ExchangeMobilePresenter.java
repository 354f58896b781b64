/*
 * Follows the same code-then-submit flow as ExchangeMobileFinalPresenter, but the code goes to the
 * phone already stored in AccountManager, so no number is entered or checked here.
 * requestMobileCode starts the countdown when the request starts and resets it for the listed
 * nonzero return codes. exchangeMobile submits only the code.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.common.net.mode.ResultBean;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ExchangeMobilePresenter extends ExchangeMobileContract.Presenter {

    @Override
    public void requestMobileCode() {
        // The phone is read from AccountManager at call time, so a change to the stored account
        // between calls changes the target number.
        mModel.requestMobileCode(mContext, AccountManager.getInstance().getPhone(), new OnRequestCallback<String>() {
            @Override
            public void onStart() {
                mView.startCodeCountdown();
            }

            @Override
            public void onResponse(ResultBean res) {
                int returnCode = res.getReturnCode();
                switch (returnCode) {
                    case -99:
                        mView.onMessage("验证码发送次数超限，请联系客服");
                        mView.resetCodeCountdown();
                        break;
                    case 0:
                        mView.showCodeSent();
                        break;
                    case 1102:
                        mView.onMessage("手机号非法");
                        mView.resetCodeCountdown();
                        break;
                    case 1103:
                        mView.onMessage("发送频率过快");
                        mView.resetCodeCountdown();
                        break;
                }
            }

            @Override
            public void onSuccess(String message) {
                onCodeResult(message);
            }

            public void onCodeResult(String data) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage(errorMsg);
            }
        });
    }

    @Override
    public void exchangeMobile(String code) {
        mModel.requestExchangeMobile(mContext, code, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean bean) {
                onExchangeSuccess(bean);
            }

            public void onExchangeSuccess(EmptyBean data) {
                mView.showExchangeSuccess();
            }

            // Every failure shows the same wrong-code message whatever errorCode and errorMsg say,
            // so a network error reads to the user like a bad code.
            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage("验证码错误");
            }
        });
    }

}
