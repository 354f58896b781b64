/*
 * Drives the login screens: it validates the phone number, asks the model for an SMS code, signs
 * in with phone and code, sets a password, and handles WeChat authorization followed by an openId
 * sign-in or a phone-binding registration. The phone field is the shared state: isInputValid fills
 * it, and the SMS request, code sign-in, password call, registration and getImageCode all read it,
 * so validation must run first on the same instance. Each request gets its own OnRequestCallback;
 * on success the user, phone, openId and app version go to AccountManager, and the flow moves on
 * to a coupon dialog, SetPasswordActivity, a countdown or MainActivity.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.umeng.callback.AuthCallback;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.LoginContract;
import com.rensavio.yuduoduo.mine.ui.BindPhoneActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.rensavio.yuduoduo.mine.ui.SetPasswordActivity;
import com.rensavio.yuduoduo.network.OnRequestCallback;
import com.rensavio.yuduoduo.view.LoginSuccessDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Trimmed phone number, set only by isInputValid; it is null until that runs and is reused by
     * every later request on this presenter.
     */
    private String phone;

    @Override
    public boolean isInputValid() {
        // Because of the trim, leading or trailing spaces neither fail the format check nor reach
        // the server. The checks run in order, so an empty field gets the empty-input message, not
        // the format one.
        phone = mView.getPhoneInput().getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            mView.onMessage("请输入手机号码");
            return false;
        } else if(!StringUtils.isMobileNo(phone)) {
            mView.onMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void resetForm() {
        // Sends the phone stored by the last isInputValid call, so that call must come first or a
        // null phone is sent.
        mModel.requestSmsCode(mContext, phone, new OnRequestCallback<String>() {

            @Override
            public void onSuccess(String resultString) {
                handleSuccess(resultString);
            }

            @Override
            public void onError(int error, String msg) {
                mView.onMessage(msg);
            }

            @Override
            public void onStart(){
                mView.hideProgress();
            }

            @Override
            public void onResponse(ResultBean resultBean){
                // Return code 0 calls showProgress. Codes -99 (send limit), 1102 (invalid number)
                // and 1103 (too frequent) show their message and call navigateToMain. Any other
                // code falls through with no action here.
                switch (resultBean.getReturnCode()){
                    case -99:
                        mView.onMessage("验证码发送次数超限，请联系客服");
                        mView.navigateToMain();
                        break;
                    case 0:
                        mView.showProgress();
                        break;
                    case 1102:
                        mView.onMessage("手机号非法");
                        mView.navigateToMain();
                        break;
                    case 1103:
                        mView.onMessage("发送频率过快");
                        mView.navigateToMain();
                        break;
                }

            }

            public void handleSuccess(String resultString){
            }
        });
    }

    @Override
    public void sendSmsCode() {
        // The code is not trimmed, so a field holding only spaces passes the empty check and is
        // sent as typed.
        String code = mView.getCodeInput().getText().toString();

        if (TextUtils.isEmpty(code)) {
            mView.onMessage("验证码不能为空");
        } else {
            LoadingDialog.Show(mContext);
            // The push registration ID is saved before the request is sent, and the save is
            // skipped when JPush returns an empty ID.
            String registrationId = JPushInterface.getRegistrationID(mContext.getApplicationContext());
            if (!TextUtils.isEmpty(registrationId))
                AccountManager.getInstance().saveRegistrationId(registrationId);
            // Signs in with the stored phone and the typed SMS code; the returned UserBean decides
            // the next screen.
            mModel.requestPasswordLogin(mContext, phone, code, new OnRequestCallback<UserBean>() {

                @Override
                public void onSuccess(UserBean userBean) {
                    handleLoginSuccess(userBean);
                }

                public void handleLoginSuccess(UserBean userBean){
                    // A null user ends the flow with nothing saved and no navigation.
                    if (userBean == null){
                        return;
                    }
                    AccountManager.getInstance().saveUser(userBean);
                    AccountManager.getInstance().savePhone(phone);
                    AccountManager.getInstance().saveVersionCode(AppUtils.getVersionCode(mContext));
                    AccountManager.getInstance().setHavePwd(userBean.isHavePwd());
                    // Branch order matters. A new user (getIsNewUser() == 1) with at least one
                    // coupon gets the coupon dialog even without a password. Otherwise a user
                    // without a password goes to SetPasswordActivity and the screen closes, and
                    // only users with a password reach showCountdown. mContext must be an Activity
                    // here and a LoginActivity in the second branch, or the casts throw
                    // ClassCastException.
                    if (userBean.getIsNewUser() == 1 && userBean.getCouponCount()>0){
                        LoginSuccessDialog.showCouponSuccess((Activity) mContext,userBean.getCouponCountString());
                    }else if (!userBean.isHavePwd()){
                        SetPasswordActivity.start(mContext);
                        ((LoginActivity)mContext).finish();
                        return;
                    }else {
                        mView.showCountdown();
                    }
                }


                @Override
                public void onError(int error, String msg) {
                    ToastUtils.shortCenterToast(mContext,msg);
                }

                @Override
                public void onResponse(ResultBean resultBean){
                    // Code 112 shows the lock message and re-enables submit, while 0 and 1201 only
                    // show a message. Other codes do nothing here, and onError separately toasts
                    // the server message.
                    switch (resultBean.getReturnCode()){
                        case 0:
                            mView.onMessage("登录成功");
                            break;
                        case 112:
                            mView.onMessage("出于安全考虑，您的账户已被锁定，请于30分钟后重试~");
                            mView.setSubmitEnabled(true);
                            break;
                        case 1201:
                            mView.onMessage("请输入正确的短信验证码");
                            break;
                    }
                }

            });

        }
    }

    @Override
    public void onLoginClick() {
        // The password is not trimmed; StringUtils.matchesPwd decides which formats pass.
        String password = mView.getPasswordInput().getText().toString();

        if (TextUtils.isEmpty(password)) {
            mView.onMessage("密码不能为空");
            return;
        }else if (!StringUtils.matchesPwd(password)){
            mView.onMessage("您输入的密码不合规，请重新输入");
            mView.getPasswordInput().setText("");
            return;
        }

        // Sends the stored phone with the new password. On success the user is saved as in the SMS
        // path, but the only outcomes are the coupon dialog for a new user with coupons, or
        // showCountdown.
        mModel.requestResetPassword(mContext, phone, password, new OnRequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean resultBean) {
                handleLoginSuccess(resultBean);
            }

            public void handleLoginSuccess(UserBean userBean){
                if (userBean == null){
                    return;
                }
                AccountManager.getInstance().saveUser(userBean);
                AccountManager.getInstance().savePhone(phone);
                AccountManager.getInstance().saveVersionCode(AppUtils.getVersionCode(mContext));
                AccountManager.getInstance().setHavePwd(userBean.isHavePwd());
                if (userBean.getIsNewUser() == 1 && userBean.getCouponCount()>0){
                    LoginSuccessDialog.showCouponSuccess((Activity) mContext,userBean.getCouponCountString());
                }else {
                    mView.showCountdown();
                }
            }

            @Override
            public void onError(int error, String msg) {
                ToastUtils.shortCenterToast(mContext,msg);
            }
        });
    }

    @Override
    public String getImageCode() {
        // Returns the validated phone number, or null before isInputValid has run.
        return phone;
    }

    @Override
    public boolean isAgreementChecked() {
        long currentTimestamp = System.currentTimeMillis();
        long lastTimestamp = AccountManager.getInstance().getLastAgreementTime();
        // A stored time of 0 means no timestamp was recorded, and that counts as checked.
        if (lastTimestamp == 0){
            return true;
        }

        // The result is true once at least one hour (1000 * 60 * 60 = 3,600,000 ms, which fits in
        // an int) has passed since the stored time. An elapsed 1,800,000 ms gives false and
        // 3,600,000 gives true. If the clock is behind the stored time the difference is negative
        // and the result is false.
        long mExpire = currentTimestamp - lastTimestamp;
        return mExpire >= 1000 * 60 * 60;
    }

    @Override
    public void loginWithWechat(Activity activity) {
        String registrationId = JPushInterface.getRegistrationID(mContext.getApplicationContext());
        if (!TextUtils.isEmpty(registrationId))
            AccountManager.getInstance().saveRegistrationId(registrationId);

        // UmengShare runs the authorization, and only onComplete continues the login. onError
        // shows a failure message and onCancel does nothing.
        UmengShare.getInstance().authorize(activity, new AuthCallback() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (data == null) return;
                // The unionid entry serves as the openId. A missing name or avatar URL becomes an
                // empty string, and without a unionid no login request is made.
                String openid = data.get("unionid");
                String name = data.get("name");
                String iconurl = data.get("iconurl");
                //获取uid成功

                LogUtils.d("openid:", openid + "/n name :" + name + "/n iconurl :" + iconurl);
                String username = TextUtils.isEmpty(name)?"":name;
                String headPortrait = TextUtils.isEmpty(iconurl)?"":iconurl;
                if (!TextUtils.isEmpty(openid)){
                    loginWithPassword(openid,headPortrait,username);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //获取uid失败
                mView.onMessage("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //获取uid授权取消
            }
        });
    }

    @Override
    public void loginWithPassword(String openId,String headPortrait,String username) {
        // Signs in by openId. On success the mobile number comes from the returned user rather
        // than from the phone field.
        mModel.requestCodeLogin(mContext, openId, headPortrait,username, new OnRequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean resultBean) {
                handleLoginSuccess(resultBean);
            }

            public void handleLoginSuccess(UserBean userBean){
                if (userBean == null){
                    return;
                }
                AccountManager.getInstance().saveUser(userBean);
                AccountManager.getInstance().savePhone(userBean.getMobile());
                AccountManager.getInstance().saveOpenId(openId);
                AccountManager.getInstance().saveVersionCode(AppUtils.getVersionCode(mContext));
                // Users without a password go to SetPasswordActivity and the LoginActivity closes;
                // everyone else gets showCountdown. Unlike the SMS path, there is no coupon dialog
                // here.
                if (!userBean.isHavePwd()){
                    SetPasswordActivity.start(mContext);
                    ((LoginActivity)mContext).finish();
                }else {
                    mView.showCountdown();
                }
            }
            @Override
            public void onError(int error, String msg) {
                // Error 100011 opens BindPhoneActivity with the WeChat openId, avatar and name so
                // a phone number can be attached. Every other error is dropped without a message.
                if (error == 100011){
                    BindPhoneActivity.start(mContext,openId,headPortrait,username);
                }
            }
        });
    }

    @Override
    public void resetPassword(String openId,String headPortrait,String username) {

        // Needs the phone field set by isInputValid on this same presenter, because that phone
        // goes into the request along with the code and the WeChat details.
        String code = mView.getCodeInput().getText().toString();

        if (TextUtils.isEmpty(code)) {
            mView.onMessage("验证码不能为空");
        } else {
            mModel.requestRegister(mContext, phone, code, openId,headPortrait,username, new OnRequestCallback<UserBean>() {

                @Override
                public void onSuccess(UserBean resultBean) {
                    handleLoginSuccess(resultBean);
                }

                public void handleLoginSuccess(UserBean userBean){
                    if (userBean == null){
                        return;
                    }
                    AccountManager.getInstance().saveUser(userBean);
                    AccountManager.getInstance().savePhone(phone);
                    AccountManager.getInstance().saveOpenId(openId);
                    AccountManager.getInstance().saveVersionCode(AppUtils.getVersionCode(mContext));
                    // Both outcomes finish BindPhoneActivity, so mContext must be that activity.
                    // With a password, MainActivity is started with param_start_fragment = 3 and
                    // FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing
                    // MainActivity in the task.
                    if (!userBean.isHavePwd()){
                        SetPasswordActivity.start(mContext);
                    }else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("param_start_fragment", 3);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    ((BindPhoneActivity)mContext).finish();
                }
                @Override
                public void onError(int error, String msg) {
                    mView.onMessage(msg);
                }

            });
        }

    }
}
