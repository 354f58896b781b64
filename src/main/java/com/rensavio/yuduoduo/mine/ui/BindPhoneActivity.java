/*
 * Screen that links a phone number to an account whose openid, avatar URL and nickname arrive as
 * intent extras. start() packs the three values, initData() unpacks them into fields and the
 * header, and onClick() hands them to the presenter when the bind button is pressed. The presenter
 * reads the phone and code fields through getPhoneInput() and getCodeInput(). Its callbacks drive
 * the UI: showProgress() records the send time and shows the tips label, hideProgress() starts the
 * countdown on the get-code button, and navigateToMain() stops it. onDestroy() cancels whatever
 * timer is left.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.widget.CircleImageView;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.LoginContract;
import com.rensavio.yuduoduo.mine.model.LoginModel;
import com.rensavio.yuduoduo.mine.presenter.CodeCountDownTimer;
import com.rensavio.yuduoduo.mine.presenter.LoginPresenter;
import com.rensavio.yuduoduo.view.RegisterCodeDialog;

public class BindPhoneActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    private static final String KEY_OPENID = "openid";
    private static final String KEY_ICON_URL = "iconUrl";
    private static final String KEY_NICK_NAME = "nick_name";
    /**
     * These start as empty strings and initData() only replaces them with defaulted getString()
     * results, so onClick() never passes null to resetPassword().
     */
    private String openId = "";
    private String nickName = "";
    private String iconUrl = "";
    /**
     * Stays null until hideProgress() first runs, which is why navigateToMain() and onDestroy()
     * check it.
     */
    private CodeCountDownTimer countDownTimer;
    @BindView(R.id.civ_bind_headImg)
    protected CircleImageView civ_bind_headImg;
    @BindView(R.id.tv_bind_nickName)
    protected TextView tv_bind_nickName;
    @BindView(R.id.tv_bind_click)
    protected TextView tv_bind_click;
    @BindView(R.id.tv_bind_getsms)
    protected TextView tv_bind_getsms;
    @BindView(R.id.et_bind_phone)
    protected EditText et_bind_phone;
    @BindView(R.id.et_bind_verification)
    protected EditText et_bind_verification;
    @BindView(R.id.iv_bind_phone_clear)
    protected ImageView iv_bind_phone_clear;
    @BindView(R.id.tv_bind_verification_tips)
    TextView tv_bind_verification_tips;

    /**
     * Extras use the same three keys initData() reads. A null value is read back there as the
     * empty string.
     */
    public static void start(Context context, String openId, String iconUrl, String nickName) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPENID, openId);
        bundle.putString(KEY_ICON_URL, iconUrl);
        bundle.putString(KEY_NICK_NAME, nickName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("关联手机号");
        toolbar.setSplitLineVisibile(false);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setLeftFinishActivity(this);
        initListeners();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString(KEY_OPENID, "");
            nickName = bundle.getString(KEY_NICK_NAME, "");
            iconUrl = bundle.getString(KEY_ICON_URL, "");
            // An empty nickname leaves the greeting label as laid out instead of showing a bare
            // greeting.
            if (!TextUtils.isEmpty(nickName)) {
                tv_bind_nickName.setText("hi，" + nickName);
            }
            ImageLoaderUtils.load(civ_bind_headImg, iconUrl,
                    RequestPresets.createSourceOptions(R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar));
        }
    }

    @OnClick({R.id.tv_bind_getsms, R.id.iv_bind_phone_clear, R.id.tv_bind_click})
    protected void onClick(View view) {
        SoftInputUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.tv_bind_getsms:
                // Nothing happens unless the presenter accepts the input. When
                // isAgreementChecked() is true the form is reset at once. Otherwise a
                // RegisterCodeDialog is shown, and resetForm() runs only from its onVerified()
                // callback.
                if (presenter.isInputValid()) {
                    if (presenter.isAgreementChecked()) {
                        presenter.resetForm();
                    } else {
                        Bundle bundle = new Bundle();
                        // The dialog receives the presenter's getImageCode() value under the key
                        // "phone".
                        bundle.putString("phone", presenter.getImageCode());
                        RegisterCodeDialog registerCodeDialog = new RegisterCodeDialog();
                        registerCodeDialog.showRegisterDialog(BindPhoneActivity.this, bundle);
                        registerCodeDialog.setListener(new RegisterCodeDialog.VerifyListener() {
                            @Override
                            public void onVerified() {
                                presenter.resetForm();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_bind_phone_clear:
                // Clearing the text fires the phone watcher, which hides this icon and dims the
                // bind button.
                et_bind_phone.setText("");
                break;
            case R.id.tv_bind_click:
                if (presenter.isInputValid()) {
                    presenter.resetPassword(openId, iconUrl, nickName);
                }
                break;
            default:
        }
    }


    private void initListeners() {
        et_bind_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bind button gets the active background only when both fields have text. A
                // phone number with no code leaves the background as it was, and an empty phone
                // always dims it. For example, typing a digit while the code field holds "1234"
                // turns it active.
                if (s.length() > 0) {
                    iv_bind_phone_clear.setVisibility(View.VISIBLE);
                    if (et_bind_verification.getText().length() > 0) {
                        tv_bind_click.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.draw_login_tv_shape));
                    }
                } else {
                    iv_bind_phone_clear.setVisibility(View.GONE);
                    tv_bind_click.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.draw_login_tv_shape_light));
                }
            }
        });
        et_bind_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher from the code side, so whichever field changes last
                // decides the background. Here both outcomes are set explicitly.
                if (s.length() > 0 && et_bind_phone.getText().length() > 0) {
                    tv_bind_click.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.draw_login_tv_shape));
                } else {
                    tv_bind_click.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.draw_login_tv_shape_light));
                }
            }
        });
        et_bind_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A blank phone returns early, including one of only spaces. A spaces-only entry
                // therefore keeps the icon that afterTextChanged() showed, even after focus
                // leaves.
                if (TextUtils.isEmpty(et_bind_phone.getText().toString().trim())) {
                    return;
                }
                if (hasFocus) {
                    iv_bind_phone_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_bind_phone_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SoftInputUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        SoftInputUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public EditText getPhoneInput() {
        return et_bind_phone;
    }

    @Override
    public EditText getPasswordInput() {
        // This screen has no password field, so the presenter gets null from here.
        return null;
    }

    @Override
    public EditText getCodeInput() {
        return et_bind_verification;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void hideProgress() {
        // Each call builds and starts a new timer over the get-code TextView with 60000 and 1000.
        // The reference is kept so navigateToMain() and onDestroy() can cancel it.
        countDownTimer = new CodeCountDownTimer(this, 60000, 1000, tv_bind_getsms);
        countDownTimer.start();
    }

    @Override
    public void showProgress() {
        // The send time goes to the AccountManager singleton rather than this activity, so it is
        // still there after the screen closes.
        AccountManager.getInstance().setCodeSendTime(System.currentTimeMillis());
        tv_bind_verification_tips.setVisibility(View.VISIBLE);
    }


    @Override
    public void navigateToMain() {
        tv_bind_verification_tips.setVisibility(View.GONE);
        // The get-code button is restored to clickable with its resend text only when a timer was
        // started. Otherwise just the tips label is hidden.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tv_bind_getsms.setText("重新获取");
            tv_bind_getsms.setClickable(true);
        }
    }
    @Override
    public void showCountdown() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after cancel means a later navigateToMain() does not touch this timer again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
