/*
 * Runs the password-reset screen in two modes. Flow "1" applies when a logged-in account has a
 * phone number: that number is filled in and locked. Flow "2" applies otherwise, and the user
 * types the phone. The four input fields are exposed to the presenter through accessor methods,
 * and the presenter answers through onMessage, showCodeSent and showResetSuccess. Clicks go
 * through onViewClicked, which passes flowType to the presenter. Two listener classes keep each
 * field's clear icon in step, one reacting to text changes and the other to focus changes.
 */
package com.rensavio.yuduoduo.mine.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.ForgetPwdContract;
import com.rensavio.yuduoduo.mine.model.ForgetPwdModel;
import com.rensavio.yuduoduo.mine.presenter.CodeCountDownTimer;
import com.rensavio.yuduoduo.mine.presenter.ForgetPwdPresenter;
import com.rensavio.yuduoduo.view.RegisterCodeDialog;

public class ForgetPasswordActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {

    @BindView(R.id.et_forget_pwd_phone)
    EditText etForgetPwdPhone;
    @BindView(R.id.iv_forget_pwd_phone_clear)
    ImageView ivForgetPwdPhoneClear;
    @BindView(R.id.iv_forget_pwd_verification_clear)
    ImageView ivForgetPwdVerificationClear;
    @BindView(R.id.et_forget_pwd_verification)
    EditText etForgetPwdVerification;
    @BindView(R.id.tv_forget_pwd_getsms)
    TextView tvForgetPwdGetsms;
    @BindView(R.id.et_forget_pwd_newpwd)
    EditText etForgetPwdNewpwd;
    @BindView(R.id.iv_forget_pwd_newpwd_clear)
    ImageView ivForgetPwdNewpwdClear;
    @BindView(R.id.iv_forget_pwd_newpwd_eye)
    ImageView ivForgetPwdNewpwdEye;
    @BindView(R.id.et_forget_pwd_repeat_pwd)
    EditText etForgetPwdRepeatPwd;
    @BindView(R.id.iv_forget_pwd_repeat_clear)
    ImageView ivForgetPwdRepeatClear;
    @BindView(R.id.iv_forget_pwd_repeat_eye)
    ImageView ivForgetPwdRepeatEye;
    @BindView(R.id.tv_forget_pwd_btn)
    TextView tvForgetPwdBtn;
    @BindView(R.id.tv_forget_pwd_tips)
    TextView tvForgetPwdTips;
    @BindView(R.id.rl_forget_pwd_phone)
    RelativeLayout rlForgetPwdPhone;
    @BindView(R.id.rl_forget_pwd_verification)
    RelativeLayout rlForgetPwdVerification;
    @BindView(R.id.rl_forget_pwd_newpwd)
    RelativeLayout rlForgetPwdNewpwd;
    @BindView(R.id.rl_forget_pwd_repeat_pwd)
    RelativeLayout rlForgetPwdRepeatPwd;
    @BindView(R.id.tv_forget_pwd_done_tips)
    TextView tvForgetPwdDoneTips;
    /**
     * Set once in initView and passed unchanged to requestVerifyCode and submitReset. The
     * code-send click also checks for "2" to decide whether checkInputs must pass first.
     */
    private String flowType; // 流程类型 1:重置密码 2:忘记密码
    /**
     * Each flag records whether its password field shows plain text. Each eye click flips the flag
     * and picks the matching icon and transformation.
     */
    private boolean newPwdVisible = false;
    private boolean repeatPwdVisible = false; // 密码是否可视
    /**
     * Null until showResetSuccess runs, and set back to null in onDestroy after it is cancelled.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        statusBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        toolbar.setLeftFinishActivity(this);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setSplitLineVisibile(true);
        toolbar.setTitleBackgroundColor(R.color.white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Flow 1 needs both a logged-in account and a stored phone, so a logged-in account without
        // a phone falls to flow 2. In flow 1 the formatted phone is shown, the field is disabled
        // and the done tip is visible.
        if (AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().hasPhone()) {
            flowType = "1";
            toolbar.setTitleText("重置密码");
            etForgetPwdPhone.setText(StringUtils.formatPhone(AccountManager.getInstance().getPhone()));
            etForgetPwdPhone.setEnabled(false);
            tvForgetPwdDoneTips.setVisibility(View.VISIBLE);
        } else {
            flowType = "2";
            toolbar.setTitleText("忘记密码");
            etForgetPwdPhone.setEnabled(true);
            tvForgetPwdDoneTips.setVisibility(View.GONE);
        }
        // Listeners are attached after the flow-1 setText, so that text never passes through
        // ClearButtonWatcher. The phone clear icon therefore keeps whatever visibility the layout
        // gave it until the next edit.
        setupListeners();
    }

    private void setupListeners() {
        etForgetPwdPhone.addTextChangedListener(new ClearButtonWatcher(etForgetPwdPhone));
        etForgetPwdVerification.addTextChangedListener(new ClearButtonWatcher(etForgetPwdVerification));
        etForgetPwdNewpwd.addTextChangedListener(new ClearButtonWatcher(etForgetPwdNewpwd));
        etForgetPwdRepeatPwd.addTextChangedListener(new ClearButtonWatcher(etForgetPwdRepeatPwd));
        etForgetPwdPhone.setOnFocusChangeListener(new FocusClearListener(etForgetPwdPhone));
        etForgetPwdVerification.setOnFocusChangeListener(new FocusClearListener(etForgetPwdVerification));
        etForgetPwdNewpwd.setOnFocusChangeListener(new FocusClearListener(etForgetPwdNewpwd));
        etForgetPwdRepeatPwd.setOnFocusChangeListener(new FocusClearListener(etForgetPwdRepeatPwd));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes hides the keyboard before normal handling.
        SoftInputUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    /**
     * These four accessors hand the raw EditText fields to the presenter, which reads the inputs
     * from them.
     */
    @Override
    public EditText getPhoneField() {
        return etForgetPwdPhone;
    }

    @Override
    public EditText getCodeField() {
        return etForgetPwdVerification;
    }

    @Override
    public EditText getPasswordField() {
        return etForgetPwdNewpwd;
    }

    @Override
    public EditText getConfirmField() {
        return etForgetPwdRepeatPwd;
    }

    @Override
    public void showCodeSent() {
        // Records the time a code was sent, in milliseconds, on the shared AccountManager.
        AccountManager.getInstance().setLastCodeTime(System.currentTimeMillis());
    }

    @Override
    public void showResetSuccess() {
        // Starts a countdown of 60 * 1000 = 60000 ms that ticks every 1000 ms and is bound to the
        // get-code button tvForgetPwdGetsms, giving 60 ticks.
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000, tvForgetPwdGetsms);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the timer is cancelled and dropped so it stops ticking against
        // this screen's button.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.tv_forget_pwd_btn,
            R.id.iv_forget_pwd_newpwd_eye, R.id.iv_forget_pwd_repeat_eye,
            R.id.tv_forget_pwd_getsms, R.id.iv_forget_pwd_newpwd_clear,
            R.id.iv_forget_pwd_repeat_clear,
            R.id.iv_forget_pwd_verification_clear,
            R.id.iv_forget_pwd_phone_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submission passes flowType, which is "1" or "2" as set in initView.
            case R.id.tv_forget_pwd_btn: // 重置密码
                presenter.submitReset(flowType);
                break;
            case R.id.iv_forget_pwd_newpwd_eye: // 密码可视
                // When the field is visible, this switches to PasswordTransformationMethod
                // (masked) with the closed-eye icon. When it is hidden, it switches to
                // HideReturnsTransformationMethod (plain text) with the open-eye icon.
                if (newPwdVisible) {
                    ivForgetPwdNewpwdEye.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_closed));
                    etForgetPwdNewpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPwdVisible = false;
                } else {
                    ivForgetPwdNewpwdEye.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_open));
                    etForgetPwdNewpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPwdVisible = true;
                }
                // 切换后将EditText光标置于内容末尾
                etForgetPwdNewpwd.requestFocus();
                // The selection index equals the text length, for example 8 for an 8-character
                // password, so the cursor lands after the last character.
                etForgetPwdNewpwd.setSelection(etForgetPwdNewpwd.getText().toString().length());
                break;
            case R.id.iv_forget_pwd_repeat_eye: // 重复密码可视
                // Same toggle for the confirm field. It keeps its own flag, so the two fields can
                // be shown or masked independently.
                if (repeatPwdVisible) {
                    ivForgetPwdRepeatEye.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_closed));
                    etForgetPwdRepeatPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repeatPwdVisible = false;
                } else {
                    ivForgetPwdRepeatEye.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_eye_open));
                    etForgetPwdRepeatPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repeatPwdVisible = true;
                }
                // 切换后将EditText光标置于内容末尾
                etForgetPwdRepeatPwd.requestFocus();
                etForgetPwdRepeatPwd.setSelection(etForgetPwdRepeatPwd.getText().toString().length());
                break;
            case R.id.tv_forget_pwd_getsms:
                // In flow 2, the presenter's checkInputs must pass before anything is requested.
                // Flow 1 skips this check.
                if ("2".equals(flowType) && !presenter.checkInputs()) {
                    return;
                }
                // When checkPasswordMatch returns true, the code is requested at once. Otherwise a
                // RegisterCodeDialog receives the phone under the "phone" key, and the request
                // waits for that dialog's onVerified callback.
                if (presenter.checkPasswordMatch()) {
                    presenter.requestVerifyCode(flowType);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", presenter.getPhoneInput());
                    RegisterCodeDialog dialog = new RegisterCodeDialog();
                    dialog.showRegisterDialog(this, bundle);
                    dialog.setListener(new RegisterCodeDialog.VerifyListener() {
                        @Override
                        public void onVerified() {
                            presenter.requestVerifyCode(flowType);
                        }
                    });
                }
                break;
            case R.id.iv_forget_pwd_newpwd_clear:
                // Each clear button empties its field. ClearButtonWatcher then sees length 0 and
                // hides the matching clear icon.
                etForgetPwdNewpwd.setText("");
                break;
            case R.id.iv_forget_pwd_repeat_clear:
                etForgetPwdRepeatPwd.setText("");
                break;
            case R.id.iv_forget_pwd_verification_clear:
                etForgetPwdVerification.setText("");
                break;
            case R.id.iv_forget_pwd_phone_clear:
                etForgetPwdPhone.setText("");
                break;
        }
    }

    /**
     * Shows a field's clear icon while its text is non-empty and hides it at length 0. One class
     * serves all four fields by comparing the stored EditText by reference to pick the icon, and
     * only afterTextChanged does any work.
     */
    private class ClearButtonWatcher implements TextWatcher {
        private EditText editText;

        private ClearButtonWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText == etForgetPwdPhone) {
                if (s.length() <= 0) {
                    ivForgetPwdPhoneClear.setVisibility(View.GONE);
                } else {
                    ivForgetPwdPhoneClear.setVisibility(View.VISIBLE);
                }
            } else if (editText == etForgetPwdVerification) {
                if (s.length() <= 0) {
                    ivForgetPwdVerificationClear.setVisibility(View.GONE);
                } else {
                    ivForgetPwdVerificationClear.setVisibility(View.VISIBLE);
                }
            } else if (editText == etForgetPwdNewpwd) {
                if (s.length() <= 0) {
                    ivForgetPwdNewpwdClear.setVisibility(View.GONE);
                } else {
                    ivForgetPwdNewpwdClear.setVisibility(View.VISIBLE);
                }
            } else if (editText == etForgetPwdRepeatPwd) {
                if (s.length() <= 0) {
                    ivForgetPwdRepeatClear.setVisibility(View.GONE);
                } else {
                    ivForgetPwdRepeatClear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the clear icon while a non-empty field has focus and hides it when focus is lost. A
     * field that is empty or only whitespace returns early and leaves the icon as the text watcher
     * set it. For example, "  " has length 2, so the watcher shows the icon, the trim check
     * returns, and the icon stays visible even without focus.
     */
    private class FocusClearListener implements View.OnFocusChangeListener {
        private EditText editText;

        private FocusClearListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (editText == etForgetPwdPhone) {
                if (TextUtils.isEmpty(etForgetPwdPhone.getText().toString().trim())) return;
                if (hasFocus) {
                    ivForgetPwdPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivForgetPwdPhoneClear.setVisibility(View.GONE);
                }
            } else if (editText == etForgetPwdVerification) {
                if (TextUtils.isEmpty(etForgetPwdVerification.getText().toString().trim())) return;
                if (hasFocus) {
                    ivForgetPwdVerificationClear.setVisibility(View.VISIBLE);
                } else {
                    ivForgetPwdVerificationClear.setVisibility(View.GONE);
                }
            } else if (editText == etForgetPwdNewpwd) {
                if (TextUtils.isEmpty(etForgetPwdNewpwd.getText().toString().trim())) return;
                if (hasFocus) {
                    ivForgetPwdNewpwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivForgetPwdNewpwdClear.setVisibility(View.GONE);
                }
            } else if (editText == etForgetPwdRepeatPwd) {
                if (TextUtils.isEmpty(etForgetPwdRepeatPwd.getText().toString().trim())) return;
                if (hasFocus) {
                    ivForgetPwdRepeatClear.setVisibility(View.VISIBLE);
                } else {
                    ivForgetPwdRepeatClear.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }
}
