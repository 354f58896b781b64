/*
 * Runs phone login in two modes, SMS code and password, on a screen drawn under a transparent
 * status bar. initView reads the launch extras, picks the starting mode through switchLoginMode,
 * and attaches a text watcher and a focus listener to each of the three inputs. These toggle the
 * per-field clear icons and the login button background. Clicks go through onViewClicked to the
 * presenter, which reads the inputs through the getter methods. The presenter calls back into view
 * methods that record the send time, run the 60-second resend countdown, lock code requests or
 * close the screen. finishToMain, taken from the intent, decides whether closing also opens
 * MainActivity.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.SoftInputUtils;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.LoginContract;
import com.rensavio.yuduoduo.mine.model.LoginModel;
import com.rensavio.yuduoduo.mine.presenter.CodeCountDownTimer;
import com.rensavio.yuduoduo.mine.presenter.LoginPresenter;
import com.rensavio.yuduoduo.view.RegisterCodeDialog;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    /**
     * Intent extra key read in initView and handed to switchLoginMode, so true opens the screen in
     * password mode.
     */
    private static final String EXTRA_PWD_LOGIN_DEFAULT = "isPwdLoginDefault";

    @BindView(R.id.et_login_phone)
    EditText mLoginPhoneEt;
    @BindView(R.id.et_login_verification)
    EditText mLoginVertifyEt;
    @BindView(R.id.login_getsms_tv)
    TextView mLoginGetsmsTv;
    @BindView(R.id.login_clear_iv)
    ImageView mLoginClearLl;
    @BindView(R.id.tv_login_btn)
    TextView mLoginBtn;
    @BindView(R.id.verification_clear_iv)
    ImageView verification_clear_iv;
    @BindView(R.id.tv_login_wx)
    ImageView tv_login_wx;
    @BindView(R.id.ll_login_back)
    LinearLayout ll_login_back;
    @BindView(R.id.rl_login_verification)
    RelativeLayout rl_login_verification;
    @BindView(R.id.rl_login_pwd)
    RelativeLayout rl_login_pwd;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.pwd_clear_iv)
    ImageView pwd_clear_iv;
    @BindView(R.id.iv_login_pwd_eye)
    ImageView iv_login_pwd_eye;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_phone_pwd)
    TextView tv_phone_pwd;

    private CodeCountDownTimer smsTimer;

    /**
     * Set only through setSubmitEnabled. While true, tapping the get-code text shows the lock
     * toast and makes no request.
     */
    private boolean accountLocked = false;
    /**
     * Read from the login_finish_to_main extra. When true, both back and showCountdown open
     * MainActivity before finishing.
     */
    private boolean finishToMain = false;
    /**
     * After switchLoginMode runs, this holds the opposite of the visible mode: true while the code
     * row is shown, false while the password row is shown.
     */
    private boolean pwdLoginDefault = false;
    /**
     * Whether the password is currently shown as plain text; the eye icon flips it.
     */
    private boolean isShow = false;

    /**
     * Null contexts are ignored. The password extra is absent here and read as false, so the
     * screen opens in code mode.
     */
    public static void start(Context context, boolean isFinishToMain) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login_finish_to_main", isFinishToMain);
        context.startActivity(intent);
    }

    public static void startWithPwdDefault(Context context, boolean isFinishToMain, boolean isPwdLoginDefault) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login_finish_to_main", isFinishToMain);
        intent.putExtra(EXTRA_PWD_LOGIN_DEFAULT, isPwdLoginDefault);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isTransparentBar() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
        // isTransparentBar returns true, so the back row is pushed down by the status bar height
        // to sit below the bar.
        ll_login_back.setPadding(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
        presenter.setViewAndModel(this, model);

        Intent intent = getIntent();
        if (intent != null) {
            finishToMain = intent.getBooleanExtra("login_finish_to_main", false);
            pwdLoginDefault = intent.getBooleanExtra(EXTRA_PWD_LOGIN_DEFAULT, false);
        }
        // Example: with no password extra, switchLoginMode(false) shows the code row and leaves
        // pwdLoginDefault true.
        switchLoginMode(pwdLoginDefault);


        mLoginPhoneEt.addTextChangedListener(new LoginInputWatcher(mLoginPhoneEt));
        mLoginVertifyEt.addTextChangedListener(new LoginInputWatcher(mLoginVertifyEt));
        et_login_pwd.addTextChangedListener(new LoginInputWatcher(et_login_pwd));

        mLoginPhoneEt.setOnFocusChangeListener(new LoginFocusListener(mLoginPhoneEt));
        mLoginVertifyEt.setOnFocusChangeListener(new LoginFocusListener(mLoginVertifyEt));
        et_login_pwd.setOnFocusChangeListener(new LoginFocusListener(et_login_pwd));


    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }


    private class LoginInputWatcher implements TextWatcher {

        private EditText editText;

        private LoginInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        /**
         * Only the button background changes here; a tap still depends on presenter.isInputValid.
         * Example: phone "138" is typed, then "1" in the code field, and the active shape is
         * shown. Clearing either field brings back the light shape.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (editText == mLoginPhoneEt) {
                    mLoginClearLl.setVisibility(View.VISIBLE);
                    // switchLoginMode empties whichever field is hidden, so this check in effect
                    // looks only at the visible code or password field.
                    if (mLoginVertifyEt.getText().length() > 0 || et_login_pwd.getText().length() > 0) {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.draw_login_tv_shape));
                    }
                } else {
                    if (editText == mLoginVertifyEt) {
                        verification_clear_iv.setVisibility(View.VISIBLE);
                    } else if (editText == et_login_pwd) {
                        pwd_clear_iv.setVisibility(View.VISIBLE);
                    }
                    if (mLoginPhoneEt.getText().length() > 0) {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.draw_login_tv_shape));
                    } else {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.draw_login_tv_shape_light));
                    }
                }
            } else {
                if (editText == mLoginPhoneEt) {
                    mLoginClearLl.setVisibility(View.GONE);
                } else if (editText == mLoginVertifyEt) {
                    verification_clear_iv.setVisibility(View.GONE);
                } else if (editText == et_login_pwd) {
                    pwd_clear_iv.setVisibility(View.GONE);
                }
                mLoginBtn.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.draw_login_tv_shape_light));
            }
        }
    }

    private class LoginFocusListener implements View.OnFocusChangeListener {

        private EditText editText;

        private LoginFocusListener(EditText editText) {
            this.editText = editText;
        }

        /**
         * Trimmed-empty text returns early and leaves the icon as the watcher set it. A field
         * holding only spaces therefore keeps its icon visible whatever the focus.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (editText == mLoginPhoneEt) {
                if (TextUtils.isEmpty(mLoginPhoneEt.getText().toString().trim())) {
                    return;
                }
                if (hasFocus) {
                    mLoginClearLl.setVisibility(View.VISIBLE);
                } else {
                    mLoginClearLl.setVisibility(View.GONE);
                }
            } else if (editText == mLoginVertifyEt) {
                if (TextUtils.isEmpty(mLoginVertifyEt.getText().toString().trim())) {
                    return;
                }
                if (hasFocus) {
                    verification_clear_iv.setVisibility(View.VISIBLE);
                } else {
                    verification_clear_iv.setVisibility(View.GONE);
                }
            } else if (editText == et_login_pwd) {
                if (TextUtils.isEmpty(et_login_pwd.getText().toString().trim())) {
                    return;
                }
                if (hasFocus) {
                    pwd_clear_iv.setVisibility(View.VISIBLE);
                } else {
                    pwd_clear_iv.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.rl_login_title, R.id.iv_login_pwd_eye, R.id.login_clear_iv, R.id.login_getsms_tv, R.id.tv_login_btn,
            R.id.verification_clear_iv, R.id.tv_login_wx, R.id.pwd_clear_iv, R.id.tv_forget_pwd, R.id.tv_phone_pwd,
            R.id.tv_registration_protocol})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_login_title:
                onBackPressed();
                break;
            case R.id.login_clear_iv:
                // Setting empty text fires the watcher, which hides this icon and switches the
                // button to the light shape.
                mLoginPhoneEt.setText("");
                break;
            case R.id.verification_clear_iv:
                mLoginVertifyEt.setText("");
                break;
            case R.id.pwd_clear_iv:
                et_login_pwd.setText("");
                break;
            case R.id.iv_login_pwd_eye:
                if (isShow) {
                    iv_login_pwd_eye.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.icon_eye_closed));
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShow = false;
                } else {
                    iv_login_pwd_eye.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.icon_eye_open));
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShow = true;
                }
                // Focus goes back to the field and the cursor is set at the trimmed text length.
                // That is the end of the text unless the password ends in spaces.
                et_login_pwd.requestFocus();
                et_login_pwd.setSelection(et_login_pwd.getText().toString().trim().length());
                break;
            case R.id.login_getsms_tv:
                if (accountLocked) {
                    showToast("出于安全考虑，您的账户已被锁定，请于30分钟后重试~");
                    return;
                }

                // A request goes ahead only when the presenter accepts the inputs. If
                // isAgreementChecked is false, a RegisterCodeDialog is shown first and resetForm
                // runs only from its onVerified callback; otherwise resetForm runs at once.
                if (presenter.isInputValid()) {
                    if (!presenter.isAgreementChecked()) {
                        Bundle bundle = new Bundle();
                        // The dialog's phone key carries the value of the presenter's
                        // getImageCode.
                        bundle.putString("phone", (presenter.getImageCode()));
                        RegisterCodeDialog imageCodeDialog = new RegisterCodeDialog();
                        imageCodeDialog.showRegisterDialog(LoginActivity.this, bundle);
                        imageCodeDialog.setListener(new RegisterCodeDialog.VerifyListener() {
                            @Override
                            public void onVerified() {
                                presenter.resetForm();
                            }
                        });
                    } else {
                        presenter.resetForm();
                    }
                }

                break;
            case R.id.tv_login_btn:
                if (presenter.isInputValid()) {
                    // pwdLoginDefault being true means the code row is visible. That mode calls
                    // sendSmsCode, and password mode calls onLoginClick.
                    if (pwdLoginDefault) {
                        presenter.sendSmsCode();
                    } else {
                        presenter.onLoginClick();
                    }
                }

                break;
            case R.id.tv_login_wx:
                presenter.loginWithWechat(LoginActivity.this);
                break;
            case R.id.tv_phone_pwd:
                // Passing the current flag toggles the mode, because switchLoginMode sets the flag
                // to the opposite value on each call.
                switchLoginMode(pwdLoginDefault);
                break;
            case R.id.tv_forget_pwd:
                launchActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_registration_protocol:
                CommonWebViewActivity.start(LoginActivity.this, "https://wap.housing.example/#/regAgree", "注册协议");
                break;
        }
    }

    /**
     * The input of the row being hidden is cleared, so stale text from the other mode cannot feed
     * the watcher's button check. In password mode the code row becomes INVISIBLE and keeps its
     * space; in code mode the password row becomes GONE.
     */
    public void switchLoginMode(boolean pwd) {
        if (pwd) {
            rl_login_verification.setVisibility(View.INVISIBLE);
            rl_login_pwd.setVisibility(View.VISIBLE);
            tv_forget_pwd.setVisibility(View.VISIBLE);
            mLoginVertifyEt.setText("");
            tv_phone_pwd.setText("手机验证码登录");
            pwdLoginDefault = false;
        } else {
            rl_login_verification.setVisibility(View.VISIBLE);
            rl_login_pwd.setVisibility(View.GONE);
            tv_forget_pwd.setVisibility(View.INVISIBLE);
            et_login_pwd.setText("");
            tv_phone_pwd.setText("手机密码登录");
            pwdLoginDefault = true;
        }
    }


    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so tapping blank space
     * hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SoftInputUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }


    /**
     * These three getters let the presenter read the inputs without holding its own view
     * references.
     */
    @Override
    public EditText getPhoneInput() {
        return mLoginPhoneEt;
    }

    @Override
    public EditText getCodeInput() {
        return mLoginVertifyEt;
    }

    @Override
    public EditText getPasswordInput() {
        return et_login_pwd;
    }


    /**
     * Stores the current time in AccountManager as the code send time and shows the code-sent tip.
     */
    @Override
    public void showProgress() {
        AccountManager.getInstance().setCodeSendTime(System.currentTimeMillis());
        showToastRes(R.string.verification_tips);
    }

    @Override
    public void hideProgress() {
        // 60 * 1000 ms with 1000 ms intervals gives 60 ticks, shown on the get-code text.
        smsTimer = new CodeCountDownTimer(this, 60 * 1000, 1000, mLoginGetsmsTv);
        smsTimer.start();
    }

    /**
     * Stops a running countdown and makes the get-code text clickable again with the retry label.
     * Does nothing if no countdown was ever started.
     */
    @Override
    public void navigateToMain() {
        if (smsTimer != null) {
            smsTimer.cancel();
            mLoginGetsmsTv.setText("重新获取");
            mLoginGetsmsTv.setClickable(true);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // true locks code requests through accountLocked; false unlocks them.
        accountLocked = enabled;
    }

    @Override
    public void showCountdown() {
        // The value 3 for param_start_fragment is passed to MainActivity. CLEAR_TOP removes any
        // activities above an existing MainActivity in the task.
        if (finishToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("param_start_fragment", 3);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The screen closes whether or not MainActivity was opened.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the countdown started in hideProgress.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the UmengShare singleton after the base handling.
        UmengShare.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * super.onBackPressed is not called, and finish closes the screen instead. With finishToMain
     * set, MainActivity is opened first with FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void onBackPressed() {
        if (finishToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
