/*
 * Shows the account settings screen, with the cached image size, the app version, the masked phone
 * number and a password row that offers either setting or resetting, and reacts to taps on its
 * rows. initData reads login, password and cache state from AccountManager and ImageLoaderUtils
 * into the views and the hasPassword flag, and onResume reruns it so the screen reflects changes
 * made on screens it opened. onClick dispatches on the tapped row id, and rows tied to the account
 * send a logged-out user to login first. The logout row asks for confirmation, sends a logout
 * request, clears the local session and closes the screen.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.AmountConvertUtils;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.utils.permission.DialogUtil;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.manager.UpdateManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;
import com.rensavio.yuduoduo.view.LoginOutDialog;

//设置
public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_clear_cache)
    protected RelativeLayout mClearCache;//清楚缓存
    @BindView(R.id.setting_version)
    protected RelativeLayout mVersionUpdate;//版本更新
    @BindView(R.id.setting_login_out)
    protected LinearLayout mLoginOut;//退出登录

    @BindView(R.id.setting_clear)
    protected TextView clearData;
    @BindView(R.id.setting_update_head)
    protected TextView update;
    @BindView(R.id.setting_phone)
    protected TextView userPhone;
    @BindView(R.id.setting_exchange_phone)
    protected RelativeLayout mSettingExchangePhone;//账号与安全

    @BindView(R.id.tv_setting_pwd)
    TextView tvSettingPwd;
    @BindView(R.id.setting_pwd)
    RelativeLayout settingPwd;
    /**
     * Snapshot taken in initData; onClick reads it to choose between the reset and set password
     * screens, so it is only as fresh as the last initData run.
     */
    boolean hasPassword;

    @Override
    protected void initView() {
        // Gives the screen a white status bar and a light toolbar whose back icon finishes this
        // activity.
        statusBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        toolbar.setTitleText("设置");
        toolbar.setLeftFinishActivity(this);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setSplitLineVisibile(false);
        toolbar.setTitleBackgroundColor(R.color.white);
        toolbar.setTitleTextColor(SettingActivity.this.getResources().getColor(R.color.color_333333));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Reread on every resume, so after a password is set elsewhere the row label switches from
        // set to reset on return.
        hasPassword=AccountManager.getInstance().hasPassword();//是否存在密码
        if (hasPassword) {
            tvSettingPwd.setText("重置密码");

        } else {
            tvSettingPwd.setText("设置密码");
        }
        // A zero size shows "0M" directly and skips formatting.
        if (ImageLoaderUtils.getCacheSize(this) == 0) {
            clearData.setText("0M");
        } else {
            // The byte count is divided by 1024 twice to get megabytes; for example, 5,242,880
            // bytes gives 5.0, which is formatted to two decimals with an M suffix.
            clearData.setText(AmountConvertUtils.formatTwoDecimalPlaces(ImageLoaderUtils.getCacheSize(this) / 1024.0 / 1024.0) + "M");
        }
        update.setText(AppUtils.getVersionName(this));
        // Logged-out users get no logout row, and the phone text is left unchanged.
        if (AccountManager.getInstance().isLogin()) {
            mLoginOut.setVisibility(View.VISIBLE);
            String s = StringUtils.formatPhone(AccountManager.getInstance().getPhone());
            userPhone.setText(s);
        } else {
            mLoginOut.setVisibility(View.GONE);
        }
    }

    /**
     * Every id listed here must have a case below; the authentication row gets this handler even
     * though it has no field.
     */
    @OnClick({R.id.setting_clear_cache, R.id.setting_version, R.id.setting_exchange_phone, R.id.setting_login_out, R.id.setting_pwd, R.id.setting_rl_authentication})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_clear_cache://清楚缓存
                // Clearing is skipped when the cache is already empty, so the user sees a
                // different toast.
                if (ImageLoaderUtils.getCacheSize(this) == 0) {
                    ToastUtils.show(this, "暂无缓存数据");
                } else {
                    ImageLoaderUtils.clearCache(this);
                    clearData.setText("0M");
                    ToastUtils.show(this, "已清除缓存");
                }
                break;
            case R.id.setting_version://版本更新
                // On Android 6.0 (API 23) and later, storage permissions are requested at run time
                // before the update check, and a denial opens a dialog pointing to permission
                // settings instead. Below that version, permissions are granted at install, so the
                // check runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestPermissions(this, 8, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            UpdateManager.getInstance().checkUpdate(SettingActivity.this, AppUtils.getVersionCode(SettingActivity.this), AppUtils.getVersionName(SettingActivity.this), true, 1);
                        }
                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(SettingActivity.this, "存储空间");
                        }
                    });
                } else {
                    UpdateManager.getInstance().checkUpdate(this, AppUtils.getVersionCode(this), AppUtils.getVersionName(this), true, 1);
                }
                break;
            case R.id.setting_exchange_phone://更改手机号,账号安全
                // Returning rather than breaking skips opening the target screen; the password and
                // authentication rows use the same guard.
                if(!AccountManager.getInstance().isLogin()){
                    AccountManager.getInstance().startLogin(this);
                    return;
                }
                launchActivity(ExchangeMobileActivity.class);
                break;
            case R.id.setting_login_out://退出登录
                LoginOutDialog.showDialog(SettingActivity.this, new LoginOutDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The request is sent, and then, without waiting for its result, the local
                        // session is cleared, the dialog dismissed and the activity finished; the
                        // callbacks take no action on either outcome.
                        HttpRequest.getDefault().loginout(SettingActivity.this, new OnRequestCallback<EmptyBean>() {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                handleResult(data);
                            }

                            public void handleResult(EmptyBean data) {

                            }

                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                        AccountManager.getInstance().logout(SettingActivity.this);//注销账号
                        dialog.dismiss();
                        finish();
                    }
                }, "是否确认退出?");
                break;
            case R.id.setting_pwd:
                // Unlike the other guarded rows, this one opens LoginActivity directly instead of
                // going through startLogin.
                if (!AccountManager.getInstance().isLogin()) {
                    launchActivity(LoginActivity.class);
                    return;
                }
                // Uses the flag cached by initData: an existing password leads to
                // ForgetPasswordActivity, otherwise to SetPasswordActivity.
                if (hasPassword) {//是否存在密码
                    launchActivity(ForgetPasswordActivity.class);
                } else {
                    launchActivity(SetPasswordActivity.class);
                }
                break;
            case R.id.setting_rl_authentication://实名认证
                if(!AccountManager.getInstance().isLogin()){
                    AccountManager.getInstance().startLogin(this);
                    return;
                }
                launchActivity(AuthenticationActivity.class);
                break;
        }
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void onResume() {
        // initData runs on every resume, so the cache size, password label, version and login
        // state are refreshed each time the screen returns to the foreground.
        super.onResume();
        initData();
    }

}
