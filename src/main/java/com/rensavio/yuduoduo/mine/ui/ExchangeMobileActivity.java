/*
 * Verifies the user's current phone number with an SMS code, as the first step of changing it.
 * initView links the presenter to this view and the inherited model, then wires the input
 * listeners. initData shows the number stored in AccountManager in formatted form. Taps on the
 * send-code label and the submit button go to the presenter. The View callbacks below record the
 * send time, run or reset the countdown, show messages, and open ExchangeMobileFinalActivity on
 * success. The countdown timer is the only state the class keeps itself.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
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
import com.galvirix.common.utils.StringUtils;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileContract;
import com.rensavio.yuduoduo.mine.model.ExchangeMobileModel;
import com.rensavio.yuduoduo.mine.presenter.CodeCountDownTimer;
import com.rensavio.yuduoduo.mine.presenter.ExchangeMobilePresenter;

/**
 * 旧手机验证
 */
public class ExchangeMobileActivity extends BaseActivity<ExchangeMobilePresenter, ExchangeMobileModel> implements ExchangeMobileContract.View {

    @BindView(R.id.et_login_phone)
    TextView                  mExchangePhone;
    @BindView(R.id.et_login_verification)
    EditText mLoginVertifyEt;
    @BindView(R.id.login_getsms_tv)
    TextView mLoginGetsmsTv;
    @BindView(R.id.tv_login_btn)
    TextView mLoginBtn;
    @BindView(R.id.exchange_clear_code)
    ImageView exchange_clear_code;

    /**
     * Created anew by each startCodeCountdown call. It is null before the first countdown and
     * again after onDestroy, which is the case resetCodeCountdown guards against.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_mobile;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Must run first, since the click handler and the callbacks rely on the presenter already
        // being tied to this view and model.
        presenter.setViewAndModel(this, model);
        statusBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        toolbar.setTitleText("修改手机账号");
        toolbar.setLeftFinishActivity(this);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setSplitLineVisibile(false);
        toolbar.setTitleBackgroundColor(R.color.white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        initListeners();
    }

    private void initListeners() {
        mLoginVertifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background only signals readiness: exactly six characters gives the solid
                // shape, and any other length gives the light one, so "12345" stays light. The tap
                // handler repeats the length check on its own.
                if (s.length() == 6) {
                    mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileActivity.this, R.drawable.draw_login_tv_shape));
                } else {
                    mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileActivity.this, R.drawable.draw_login_tv_shape_light));
                }
                // The clear icon follows the content, so an empty field never shows it.
                if (s.length() > 0) {
                    exchange_clear_code.setVisibility(View.VISIBLE);
                } else {
                    exchange_clear_code.setVisibility(View.GONE);
                }
            }
        });

        mLoginVertifyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String mobile = mLoginVertifyEt.getText().toString().trim();
                // With an empty field a focus change leaves the icon as the text watcher set it,
                // which is hidden.
                if (TextUtils.isEmpty(mobile)) return;

                if (hasFocus) {
                    exchange_clear_code.setVisibility(View.VISIBLE);
                } else {
                    exchange_clear_code.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The stored number is formatted by StringUtils before display, and the field is only
        // shown, never edited.
        String phone = StringUtils.formatPhone(AccountManager.getInstance().getPhone());
        mExchangePhone.setText(phone);
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.exchange_clear_code, R.id.login_getsms_tv, R.id.tv_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_clear_code:
                // Clearing the text fires the watcher, which hides this icon and dims the button.
                mLoginVertifyEt.setText("");
                break;
            case R.id.login_getsms_tv:
                presenter.requestMobileCode();
                break;
            case R.id.tv_login_btn:
                String code = mLoginVertifyEt.getText().toString().trim();
                // Any trimmed length other than six ends the tap with no message; " 123456 "
                // passes as "123456".
                if (code.length() != 6) return;
                presenter.exchangeMobile(code);
                break;
            default:
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so a tap on empty space hides the
        // keyboard before the default handling.
        SoftInputUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void showCodeSent() {
        // Writes the send moment into the shared AccountManager; the new-number screen stores the
        // same value the same way.
        AccountManager.getInstance().setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void startCodeCountdown() {
        // Runs for 60000 ms in 1000 ms ticks and is handed the send-code label.
        countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L, mLoginGetsmsTv);
        countDownTimer.start();
    }

    @Override
    public void resetCodeCountdown() {
        // Before any countdown has started this does nothing, so the label keeps its first text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            mLoginGetsmsTv.setText("重新获取");
            mLoginGetsmsTv.setClickable(true);
        }
    }

    @Override
    public void showExchangeSuccess() {
        launchActivity(ExchangeMobileFinalActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from running on after the activity is gone. Nulling it
        // also turns a later resetCodeCountdown into a no-op.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UmengShare after the default handling.
        UmengShare.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
