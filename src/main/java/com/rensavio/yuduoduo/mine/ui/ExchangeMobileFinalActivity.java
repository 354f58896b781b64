/*
 * Collects a new phone number and an SMS code sent to it, then submits the change together with
 * the stored current number. Two text watchers keep the submit button's look in line with both
 * fields. It turns solid only when the phone has 11 characters and the code has 6, whichever field
 * was edited last. Each clear icon follows its field's content and focus. onViewClicked checks one
 * snapshot of both fields before asking the presenter to send a code or submit. On success the new
 * number is saved and the main screen opens, and start lets other screens open this one with a
 * boolean extra.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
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
import com.galvirix.common.utils.ToastUtils;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.ExchangeMobileFinalContract;
import com.rensavio.yuduoduo.mine.model.ExchangeMobileFinalModel;
import com.rensavio.yuduoduo.mine.presenter.CodeCountDownTimer;
import com.rensavio.yuduoduo.mine.presenter.ExchangeMobileFinalPresenter;

/**
 * 设置新的手机号
 */
public class ExchangeMobileFinalActivity extends BaseActivity<ExchangeMobileFinalPresenter, ExchangeMobileFinalModel> implements ExchangeMobileFinalContract.View {

    @BindView(R.id.login_clear_iv)
    ImageView         mLoginClearLl;
    @BindView(R.id.et_login_phone)
    EditText          mExchangePhone;
    @BindView(R.id.et_login_verification)
    EditText          mLoginVertifyEt;
    @BindView(R.id.login_getsms_tv)
    TextView          mLoginGetsmsTv;
    @BindView(R.id.tv_login_btn)
    TextView          mLoginBtn;
    @BindView(R.id.exchange_clear_code_final)
    ImageView  exchange_clear_code_final;

    /**
     * Created anew by each startCodeCountdown call, and null before the first countdown and after
     * onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_final_mobile;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before the listeners and clicks, which all reach the presenter through this
        // link.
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
        mExchangePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone hides its clear icon and dims the button, whatever the code field
                // holds.
                if (s.length() <= 0) {
                    mLoginClearLl.setVisibility(View.GONE);
                    mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape_light));
                } else {
                    mLoginClearLl.setVisibility(View.VISIBLE);

                    // The solid background needs the untrimmed phone at exactly 11 and the trimmed
                    // code at exactly 6. For example, 11 digits with code "1234" stays light.
                    if (mExchangePhone.getText().length() == 11) {
                        String code = mLoginVertifyEt.getText().toString().trim();
                        if (StringUtils.isEmpty(code) || code.length() != 6) {
                            mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape_light));
                        } else {
                            mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape));
                        }
                    } else {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape_light));
                    }
                }
            }
        });

        mLoginVertifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher from the code side. Six code characters light the
                // button only if the trimmed phone is 11 long, so editing either field
                // re-evaluates both.
                if (s.length() == 6) {
                    String smsPhone = mExchangePhone.getText().toString().trim();
                    if (StringUtils.isEmpty(smsPhone) || smsPhone.length() != 11) {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape_light));
                    } else {
                        mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape));
                    }
                } else {
                    mLoginBtn.setBackground(ContextCompat.getDrawable(ExchangeMobileFinalActivity.this, R.drawable.draw_login_tv_shape_light));
                }
                // The code's clear icon is shown for any content and hidden when the field is
                // empty.
                if (s.length() > 0) {
                    exchange_clear_code_final.setVisibility(View.VISIBLE);
                } else {
                    exchange_clear_code_final.setVisibility(View.GONE);
                }
            }
        });

        mExchangePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String mobile = mExchangePhone.getText().toString().trim();
                // With an empty phone a focus change leaves the icon hidden, as the watcher left
                // it.
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                if (hasFocus) {
                    mLoginClearLl.setVisibility(View.VISIBLE);
                } else {
                    mLoginClearLl.setVisibility(View.GONE);
                }
            }
        });

        mLoginVertifyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String mobile = mLoginVertifyEt.getText().toString().trim();
                // Same rule for the code field and its own clear icon.
                if (TextUtils.isEmpty(mobile)) return;

                if (hasFocus) {
                    exchange_clear_code_final.setVisibility(View.VISIBLE);
                } else {
                    exchange_clear_code_final.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    public static void start(Context context, boolean isLoginFinish) {
        // A null context is ignored rather than failing. The flag is stored under
        // "login_finish_to_main" in the Intent.
        if (null == context) return;
        Intent intent = new Intent(context, ExchangeMobileFinalActivity.class);
        intent.putExtra("login_finish_to_main", isLoginFinish);
        context.startActivity(intent);
    }

    @OnClick({R.id.login_clear_iv, R.id.login_getsms_tv, R.id.tv_login_btn, R.id.exchange_clear_code_final})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed once before the switch, so every branch works on the
        // same values.
        String phone = mExchangePhone.getText().toString().trim();
        String validate = mLoginVertifyEt.getText().toString().trim();

        switch (view.getId()) {
            case R.id.login_clear_iv:
                mExchangePhone.setText("");
                break;
            case R.id.login_getsms_tv:
                // A code is only requested for a number that presenter.checkMobile accepts. It
                // goes to the new number typed here, not the stored one.
                if (!presenter.checkMobile(phone)) return;
                presenter.loadMobileCode(phone);
                break;
            case R.id.tv_login_btn:
                // Wrong lengths end the tap silently, so a 10-digit phone or a 5-character code
                // sends nothing and shows no message.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) return;
                if (TextUtils.isEmpty(validate) || validate.length() != 6) return;

                // The presenter's own phone check must also pass before anything is submitted.
                if (!presenter.checkMobile(phone)) return;

                if (TextUtils.isEmpty(validate)
                        || validate.length() != 6) {
                    ToastUtils.show(this, "请输入正确的验证码");
                    return;
                }

                // Argument order is the stored current number, then the new number, then the code.
                presenter.submitExchange(AccountManager.getInstance().getPhone(), phone, validate);
                break;
            case R.id.exchange_clear_code_final:
                mLoginVertifyEt.setText("");
                break;
            default:
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed arrive here, so tapping empty space closes the
        // keyboard.
        SoftInputUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void showCodeSent() {
        // Shares the same AccountManager send-time record as the old-number screen.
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
        // Before any countdown has started this leaves the label untouched.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            mLoginGetsmsTv.setText("重新获取");
            mLoginGetsmsTv.setClickable(true);
        }
    }

    @Override
    public void showExchangeSuccess() {
        // Saves whatever the phone field holds at this moment, then opens the main screen through
        // AccountManager with true as its flag.
        AccountManager.getInstance().savePhone(mExchangePhone.getText().toString().trim());
        AccountManager.getInstance().gotoMain(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the timer does not keep running after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to UmengShare after the default handling.
        UmengShare.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
