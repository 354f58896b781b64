/*
 * Shows a countdown as rows of digit text views, updated by a timer that ticks once per second.
 * start replaces any running timer with a new one. Each tick passes the remaining milliseconds to
 * updateShow, which splits them into hours, minutes, seconds and milliseconds and hands them to a
 * Countdown that owns the text views. When the timer finishes, every field is set to zero and the
 * end listener, if one is set, is told. An optional interval listener fires from the same tick
 * path whenever at least its interval has passed since its last call.
 */
package com.galvirix.common.widget.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvirix.common.R;

public class CountDownTimerView extends LinearLayout {

    private OnCountdownEndListener mOnCountdownEndListener;

    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    private long mInterval;
    /**
     * Remaining time at the last interval callback. 0 means no baseline has been recorded yet, and
     * start resets it so each run sets a fresh baseline.
     */
    private long mPreviousIntervalCallbackTime;
    private long mRemainTime;

    private Countdown mCountdown;

    private CustomCountDownTimer mCustomCountDownTimer;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);

        // The layout is inflated with no parent and then added as this view's only child; the
        // CENTER gravity set above positions it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_count_down_view, null);
        addView(rootView);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        mCountdown = new Countdown();
        mCountdown.initStyleAttr(context, ta, rootView);
        // initStyleAttr reads every attribute it needs before returning, so the array can be
        // recycled here.
        ta.recycle();
        // No time has been set yet, so this draws the default all-zero values.
        mCountdown.initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer once the view leaves the window, so ticks no longer update it.
        stop();
    }

    private void reLayout() {
        requestLayout();
    }

    /**
     * Starts counting down from the given time.
     *
     * @param time remaining time in milliseconds; ignored if not positive
     */
    public void start(long time) {

        if (time <= 0) {
            return;
        }
        mPreviousIntervalCallbackTime = 0L;

        // Any earlier timer is stopped before it is replaced, so two timers never drive the same
        // view.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }

        // Tick period in milliseconds; updateShow and the interval check therefore run about once
        // per second.
        long countdownInterval = 1000L;

        mCustomCountDownTimer = new CustomCountDownTimer(time, countdownInterval) {
            @Override
            public void onTick(long remainTime) {
                updateShow(remainTime);
            }

            @Override
            public void onFinish() {
                allShowZero();
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountDownTimerView.this);
                }
            }
        };
        mCustomCountDownTimer.start();
    }

    public void stop() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }

    public void pause() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.pause();
        }
    }

    public void restart() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.restart();
        }
    }

    public void allShowZero() {
        mCountdown.setTimes(0, 0, 0, 0, 0);
        invalidate();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener mOnCountdownEndListener) {
        this.mOnCountdownEndListener = mOnCountdownEndListener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.mInterval = interval;
        this.mOnCountdownIntervalListener = listener;
    }

    public int getDay() {
        return mCountdown.mDay;
    }

    public int getHour() {
        return mCountdown.mHour;
    }

    public int getMinute() {
        return mCountdown.mMinute;
    }

    public int getSecond() {
        return mCountdown.mSecond;
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    /**
     * Stores the remaining time, redraws the fields, then decides whether the interval listener is
     * due. The listener is checked only when the interval is positive and a listener is set.
     */
    public void updateShow(long ms) {
        mRemainTime = ms;
        reSetTime(ms);

        if (mInterval > 0 && mOnCountdownIntervalListener != null) {
            // The first tick after start only records a baseline; no callback fires on it.
            if (mPreviousIntervalCallbackTime == 0) {
                mPreviousIntervalCallbackTime = ms;
            } else {
                // Fires once at least mInterval has elapsed since the last baseline. For example,
                // with a 5000 ms interval and a baseline of 60000, ticks at 59000 through 56000
                // pass over, 55000 fires (55000 + 5000 <= 60000) and becomes the new baseline.
                if (ms + mInterval <= mPreviousIntervalCallbackTime) {
                    mPreviousIntervalCallbackTime = ms;
                    mOnCountdownIntervalListener.onInterval(CountDownTimerView.this, mRemainTime);
                }
            }
        }
    }

    /**
     * Day is always 0 and hours are not wrapped at 24, so whole days show as extra hours. For
     * example, 3723500 ms gives hour 1, minute 2, second 3, millisecond 500, and 90000000 ms gives
     * hour 25.
     */
    private void reSetTime(long times) {

        int day = 0;
        int hour = (int) (times / (60 * 60 * 1000));
        int minute = (int) ((times / (60 * 1000)) % 60);
        int second = (int) ((times / 1000) % 60);
        int millisecond = (int) (times % 1000);

        mCountdown.setTimes(day, hour, minute, second, millisecond);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountDownTimerView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountDownTimerView cv, long remainTime);
    }
}
