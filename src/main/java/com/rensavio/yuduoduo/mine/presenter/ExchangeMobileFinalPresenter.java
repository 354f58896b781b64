/*
 * Runs the last step of a phone-number change. checkMobile validates input locally, loadMobileCode
 * asks the model to send a verification code, and submitExchange sends the mobile, openId and
 * code. The two request methods send whatever mobile they are given, so callers should run
 * checkMobile first. The code request starts the view's countdown when the request starts and
 * resets it when the return code reports a refusal.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.text.TextUtils;

import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileFinalContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ExchangeMobileFinalPresenter extends ExchangeMobileFinalContract.Presenter {

    @Override
    public boolean checkMobile(String mobile) {
        // Empty is checked before format so a blank field gets its own message instead of the
        // format error.
        if (TextUtils.isEmpty(mobile)) {
            mView.onMessage("请输入手机号码");
            return false;
        }
        if (!StringUtils.isMobileNo(mobile)) {
            mView.onMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void loadMobileCode(String mobile) {
        mModel.requestMobileCode(mContext, mobile, new OnRequestCallback<String>() {
            @Override
            public void onStart() {
                mView.startCodeCountdown();
            }

            @Override
            public void onResponse(ResultBean res) {
                // The view is driven by the raw return code. 0 confirms sending, and each listed
                // nonzero code shows a message and resets the countdown so the user can retry. Any
                // other code leaves the countdown running with nothing shown.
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
    public void submitExchange(String mobile, String openId, String code) {
        mModel.requestExchangeMobile(mContext, mobile, openId, code, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean bean) {
                onExchangeSuccess(bean);
            }

            public void onExchangeSuccess(EmptyBean data) {
                mView.showExchangeSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage(errorMsg);
            }
        });
    }
}
