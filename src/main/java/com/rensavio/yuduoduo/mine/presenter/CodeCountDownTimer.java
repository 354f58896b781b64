/*
 * Drives a resend-code button through a timed lockout. The Android CountDownTimer calls onTick at
 * each interval and onFinish once when the span ends. These callbacks switch the shared TextView
 * between a disabled grey countdown and a clickable theme-coloured retry label. The activity is
 * used only to resolve colour resources, and the caller must call start() for any of this to run.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView codeButton;
    Activity activity;

    public CodeCountDownTimer(Activity activity,long millisInFuture, long countDownInterval, TextView codeButton) {
        super(millisInFuture, countDownInterval);
        this.codeButton = codeButton;
        this.activity = activity;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Clickability is set on every tick, so the button stays disabled for the whole countdown.
        codeButton.setClickable(false);
        codeButton.setTextColor(ContextCompat.getColor(activity,R.color.color_999999));
        // Integer division truncates, so 59,400 ms remaining is shown as 59 seconds.
        codeButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        codeButton.setTextColor(ContextCompat.getColor(activity,R.color.color_theme_ffa000));
        codeButton.setText("重新获取");
        codeButton.setClickable(true);
    }
}
