package com.galvirix.common.widget.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be paused and picked up again: onTick gets the time
 * left every interval ms, onFinish comes once at the end. stop() ends it without onFinish.
 */
public abstract class CustomCountDownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private long mMillisUntilFinished;
    private boolean mCancelled;
    private boolean mPaused;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        mCancelled = false;
        mPaused = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    /** Holds the time left until restart(). */
    public void pause() {
        if (mCancelled || mPaused) {
            return;
        }
        mPaused = true;
        mMillisUntilFinished = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mHandler.removeMessages(MSG);
    }

    /** Goes on from where pause() held it. */
    public void restart() {
        if (mCancelled || !mPaused) {
            return;
        }
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisUntilFinished;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    public void stop() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A stop() or pause() inside onTick comes before onTick's next message is sent.
            if (mCancelled || mPaused) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mCancelled = true;
                onFinish();
            } else {
                onTick(left);
                sendMessageDelayed(obtainMessage(MSG), Math.min(left, mCountdownInterval));
            }
        }
    };
}
