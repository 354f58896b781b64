/*
 * Screen where the user types a new password twice and submits it. Each field gets its own
 * instance of the same text-watcher and focus-listener classes, which show or hide that field's
 * clear icon. The eye icons toggle masking, and the submit button calls presenter.submitPassword.
 * The contract getters hand out the two EditTexts, and onMessage shows the presenter's messages as
 * toasts.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.mine.contract.SetPasswordContract;
import com.rensavio.yuduoduo.mine.model.SetPasswordModel;
import com.rensavio.yuduoduo.mine.presenter.SetPasswordPresenter;

/**
 * 设置新密码
 */
public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter, SetPasswordModel> implements SetPasswordContract.View {

    @BindView(R.id.tv_set_pwd_tips)
    TextView tvSetPwdTips;
    @BindView(R.id.et_set_pwd_new)
    EditText etSetPwdNew;
    @BindView(R.id.iv_set_pwd_new_clear)
    ImageView ivSetPwdNewClear;
    @BindView(R.id.iv_set_pwd_new_eye)
    ImageView ivSetPwdNewEye;
    @BindView(R.id.rl_set_pwd_new)
    RelativeLayout rlSetPwdNew;
    @BindView(R.id.et_set_pwd_repeat)
    EditText etSetPwdRepeat;
    @BindView(R.id.iv_set_pwd_repeat_clear)
    ImageView ivSetPwdRepeatClear;
    @BindView(R.id.iv_set_pwd_repeat_eye)
    ImageView ivSetPwdRepeatEye;
    @BindView(R.id.rl_set_pwd_repeat)
    RelativeLayout rlSetPwdRepeat;
    @BindView(R.id.tv_set_pwd_btn)
    TextView tvSetPwdBtn;

    /**
     * Whether each field currently shows plain text; only the eye clicks change them. Since they
     * start false, the first eye click unmasks the field.
     */
    boolean newPwdVisible = false;
    boolean repeatPwdVisible = false;


    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        statusBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        toolbar.setTitleText("设置密码");
        toolbar.setLeftFinishActivity(this);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setSplitLineVisibile(false);
        toolbar.setTitleBackgroundColor(R.color.white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        bindListeners();
    }


    /**
     * Both fields share the watcher and listener classes. Each instance keeps its own EditText and
     * compares it by reference to choose which clear icon to drive.
     */
    private void bindListeners() {
        etSetPwdNew.addTextChangedListener(new PasswordTextWatcher(etSetPwdNew));
        etSetPwdRepeat.addTextChangedListener(new PasswordTextWatcher(etSetPwdRepeat));

        etSetPwdNew.setOnFocusChangeListener(new PasswordFocusListener(etSetPwdNew));
        etSetPwdRepeat.setOnFocusChangeListener(new PasswordFocusListener(etSetPwdRepeat));
    }

    @OnClick({R.id.iv_set_pwd_new_clear, R.id.iv_set_pwd_new_eye, R.id.iv_set_pwd_repeat_clear, R.id.iv_set_pwd_repeat_eye, R.id.tv_set_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_pwd_new_clear:
                etSetPwdNew.setText("");
                break;
            case R.id.iv_set_pwd_new_eye:
                // When the text is visible, it is masked with PasswordTransformationMethod and the
                // closed eye is shown. Otherwise HideReturnsTransformationMethod shows plain text
                // with the open eye.
                if (newPwdVisible) {
                    ivSetPwdNewEye.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_eye_closed));
                    etSetPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPwdVisible = false;
                } else {
                    ivSetPwdNewEye.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_eye_open));
                    etSetPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPwdVisible = true;
                }
                // Focus returns to the field, and the cursor goes to the trimmed text's length,
                // which is the end when the text has no surrounding spaces.
                etSetPwdNew.requestFocus();
                etSetPwdNew.setSelection(etSetPwdNew.getText().toString().trim().length());
                break;
            case R.id.iv_set_pwd_repeat_clear:
                etSetPwdRepeat.setText("");
                break;
            case R.id.iv_set_pwd_repeat_eye:
                if (repeatPwdVisible) {
                    ivSetPwdRepeatEye.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_eye_closed));
                    etSetPwdRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repeatPwdVisible = false;
                } else {
                    ivSetPwdRepeatEye.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_eye_open));
                    etSetPwdRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repeatPwdVisible = true;
                }
                etSetPwdRepeat.requestFocus();
                etSetPwdRepeat.setSelection(etSetPwdRepeat.getText().toString().trim().length());
                break;
            case R.id.tv_set_pwd_btn:
                // No input check happens here; submitting is left entirely to the presenter.
                presenter.submitPassword();
                break;
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * After every edit, the clear icon follows whether the raw text is non-empty. Spaces count
     * here, unlike in the focus listener.
     */
    private class PasswordTextWatcher implements TextWatcher {
        private EditText editText;

        private PasswordTextWatcher(EditText editText) {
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
            // Reference comparison picks the field this watcher was built for.
            if (editText == etSetPwdNew) {
                if (s.length() <= 0) {
                    ivSetPwdNewClear.setVisibility(View.GONE);
                } else {
                    ivSetPwdNewClear.setVisibility(View.VISIBLE);
                }
            } else if (editText == etSetPwdRepeat) {
                if (s.length() <= 0) {
                    ivSetPwdRepeatClear.setVisibility(View.GONE);
                } else {
                    ivSetPwdRepeatClear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private class PasswordFocusListener implements View.OnFocusChangeListener {

        private EditText editText;

        private PasswordFocusListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (editText == etSetPwdNew) {
                // A field that is empty after trimming returns early, so focus changes never alter
                // its clear icon; the text watcher alone drives it then.
                if (TextUtils.isEmpty(etSetPwdNew.getText().toString().trim())) {
                    return;
                }
                // For a non-blank field, the clear icon shows only while the field has focus and
                // hides once focus leaves.
                if (hasFocus) {
                    ivSetPwdNewClear.setVisibility(View.VISIBLE);
                } else {
                    ivSetPwdNewClear.setVisibility(View.GONE);
                }
            } else if (editText == etSetPwdRepeat) {
                if (TextUtils.isEmpty(etSetPwdRepeat.getText().toString().trim())) {
                    return;
                }
                if (hasFocus) {
                    ivSetPwdRepeatClear.setVisibility(View.VISIBLE);
                } else {
                    ivSetPwdRepeatClear.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        // Every presenter message is shown as a toast.
        showToast(msg);
    }

    @Override
    public EditText getNewPasswordInput() {
        return etSetPwdNew;
    }

    @Override
    public EditText getConfirmPasswordInput() {
        return etSetPwdRepeat;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }
}
