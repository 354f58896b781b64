/*
 * Handles a password reset whose phone source depends on type. Type "1" uses the logged-in
 * account's phone from AccountManager, and any other type takes the number typed into the view's
 * phone field. The phone field is shared state: checkInputs or a type-"1" call sets it, and
 * requestVerifyCode and submitReset send whatever it then holds. submitReset checks phone, code,
 * password rules and confirmation in that order before sending. checkPasswordMatch gates resets by
 * the time since the last stored reset.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.text.TextUtils;

import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.ForgetPwdContract;
import com.rensavio.yuduoduo.mine.ui.ForgetPasswordActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    /**
     * Filled by checkInputs, or taken from AccountManager for type "1". getPhoneInput gives the
     * account's phone while neither has run, as the reset flow asks for it before requestVerifyCode.
     */
    private String phone;

    @Override
    public boolean checkInputs() {
        // The field is assigned before validation, so a failed check still leaves the trimmed,
        // rejected text in phone.
        phone = mView.getPhoneField().getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mView.onMessage("请输入手机号码");
            return false;
        }

        if (!StringUtils.isMobileNo(phone)) {
            mView.onMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void requestVerifyCode(String type) {
        // For types other than "1", phone is not set here, so it keeps what checkInputs last
        // stored, or null if checkInputs never ran.
        if ("1".equals(type)) {
            phone = AccountManager.getInstance().getPhone();
        }
        mModel.requestVerifyCode(mContext, phone, new OnRequestCallback<String>() {
            @Override
            public void onStart() {
                mView.showResetSuccess();
            }

            @Override
            public void onResponse(ResultBean res) {
                int returnCode = res.getReturnCode();
                // No countdown is reset here. Each listed code only shows a message, and any
                // unlisted code shows nothing.
                switch (returnCode) {
                    case -99:
                        mView.onMessage("验证码发送次数超限，请联系客服");
                        break;
                    case 0:
                        mView.showCodeSent();
                        break;
                    case 1102:
                        mView.onMessage("手机号非法");
                        break;
                    case 1103:
                        mView.onMessage("发送频率过快");
                        break;
                }
            }

            @Override
            public void onSuccess(String message) {
                onVerifyCodeResult(message);
            }

            public void onVerifyCodeResult(String data) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage(errorMsg);
            }
        });
    }

    @Override
    public void submitReset(String type) {
        if ("1".equals(type)) {
            phone = AccountManager.getInstance().getPhone();
        } else {
            if (!checkInputs()) {
                return;
            }
        }

        // The code is not trimmed, unlike phone and password, so a code made only of spaces passes
        // the empty check.
        String code = mView.getCodeField().getText().toString();
        if (TextUtils.isEmpty(code)) {
            mView.onMessage("请输入验证码");
            return;
        }

        String password = mView.getPasswordField().getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            mView.onMessage("请输入新密码");
            return;
        }else if(!StringUtils.matchesPwd(password)){
            mView.onMessage("您输入的密码不合规，请重新输入");
            mView.getPasswordField().setText("");
            mView.getConfirmField().setText("");
            return;
        }

        String confirm = mView.getConfirmField().getText().toString().trim();
        if (TextUtils.isEmpty(confirm)) {
            mView.onMessage("请输入重复新密码");
            return;
        }

        if (!confirm.equals(password)) {
            mView.onMessage("两次输入密码不一致");
            return;
        }

        // The loading dialog is shown only after all local checks pass, so an early return never
        // opens it.
        LoadingDialog.Show(mContext);
        mModel.requestResetPassword(mContext, type + "", phone, code, password, confirm, new OnRequestCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean bean) {
                onResetSuccess(bean);
            }

            public void onResetSuccess(EmptyBean bean) {
                mView.onMessage("密码修改成功，请重新登录");
                // Only type "1" logs out and opens login. Both types then finish the context,
                // which must be a ForgetPasswordActivity or the cast throws ClassCastException.
                if ("1".equals(type)) {
                    AccountManager.getInstance().logout(mContext);
                    LoginActivity.startWithPwdDefault(mContext,false,true);
                }
                ((ForgetPasswordActivity)mContext).finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.onMessage(errorMsg);
            }
        });
    }

    @Override
    public String getPhoneInput() {
        return phone != null ? phone : AccountManager.getInstance().getPhone();
    }

    @Override
    public boolean checkPasswordMatch() {
        boolean isPermit = true;
        long nowTime = System.currentTimeMillis();
        long time = AccountManager.getInstance().getLastResetTime();
        // A stored time of 0 allows the reset. Otherwise, with the last reset at 1,000,000 ms and
        // now at 2,000,000 ms, the gap of 1,000,000 is below 3,600,000 and the method returns
        // false. At 5,000,000 ms the gap is 4,000,000 and the reset is allowed.
        if(time == 0){
            return true;
        }
        if(nowTime - time < 3600000){
             //如果在一小时内
            isPermit = false;
        }
        return isPermit;
    }
}
