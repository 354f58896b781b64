/*
 * Holds the digit and separator text views of the countdown layout and writes day, hour, minute
 * and second values into them. initStyleAttr must run first. It looks up the views in the inflated
 * root and applies text size, colour, background and the per-unit visibility flags from the styled
 * attributes. After that, setTimes stores new values and calls initialize, which shows or hides
 * each unit and its separator and writes the digits. The time fields are protected, so the view in
 * the same package reads them directly for its getters.
 */
package com.galvirix.common.widget.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.R;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.StringUtils;

public class Countdown {

    private Context mContext;
    private TextView mHourText;
    private TextView mMinuteText;
    private TextView mSecondText;
    private TextView mDayText;
    private TextView mHourSplit;
    private TextView mMinuteSplit;
    private TextView mSecondSplit;
    /**
     * Each suffix view shows the formatted number minus its first character, which goes into the
     * matching main view.
     */
    private TextView mSuffixDayText, mSuffixHourText, mSuffixMinuteText, mSuffixSecondText;
    /**
     * Values from the last setTimes call; all are 0 until then.
     */
    protected int mHour, mMinute, mSecond, mMillisecond;
    protected boolean isConvertDaysToHours;
    protected int mDay;
    protected boolean isShowHour;
    protected boolean isShowMinute;
    protected boolean isShowSecond;
    protected boolean isShowDay;
    private float mTimeTextSize;
    private int mTimeTextColor;
    /**
     * Background drawable resource id; 0 means the attribute was not set.
     */
    protected int mTextBackground;

    public void initStyleAttr(Context context, TypedArray ta, View rootView) {
        this.mContext = context;
        mDayText = (TextView) rootView.findViewById(R.id.count_down_day_0);
        mSuffixDayText = (TextView) rootView.findViewById(R.id.count_down_day_1);
        mHourSplit = (TextView) rootView.findViewById(R.id.count_down_hour_split);
        mHourText = (TextView) rootView.findViewById(R.id.count_down_hour_0);
        mSuffixHourText = (TextView) rootView.findViewById(R.id.count_down_hour_1);
        mMinuteSplit = (TextView) rootView.findViewById(R.id.count_down_minute_split);
        mMinuteText = (TextView) rootView.findViewById(R.id.count_down_minute_0);
        mSuffixMinuteText = (TextView) rootView.findViewById(R.id.count_down_minute_1);
        mSecondSplit = (TextView) rootView.findViewById(R.id.count_down_second_split);
        mSecondText = (TextView) rootView.findViewById(R.id.count_down_second_0);
        mSuffixSecondText = (TextView) rootView.findViewById(R.id.count_down_second_1);

        // getDimension returns pixels, so the 12sp default is converted to pixels here;
        // setTimeTextSize converts the value back to sp.
        mTimeTextSize = ta.getDimension(R.styleable.CountdownView_timeTextSize, DeviceUtils.sp2px(mContext, 12.0F));
        mTimeTextColor = ta.getColor(R.styleable.CountdownView_timeTextColor, Color.BLACK);

        isShowDay = ta.getBoolean(R.styleable.CountdownView_isShowDay, true);
        isShowHour = ta.getBoolean(R.styleable.CountdownView_isShowHour, true);
        isShowMinute = ta.getBoolean(R.styleable.CountdownView_isShowMinute, true);
        isShowSecond = ta.getBoolean(R.styleable.CountdownView_isShowSecond, true);
        isConvertDaysToHours = ta.getBoolean(R.styleable.CountdownView_isConvertDaysToHours, false);
        mTextBackground = ta.getResourceId(R.styleable.CountdownView_timeTextBackground, 0);
        setTimeTextSize(mTimeTextSize);
        setTimeTextColor(mTimeTextColor);

        // Only the eight digit views get the background; the three separators keep their own.
        if (mTextBackground != 0) {
            mDayText.setBackgroundResource(mTextBackground);
            mSuffixDayText.setBackgroundResource(mTextBackground);
            mHourText.setBackgroundResource(mTextBackground);
            mSuffixHourText.setBackgroundResource(mTextBackground);
            mMinuteText.setBackgroundResource(mTextBackground);
            mSuffixMinuteText.setBackgroundResource(mTextBackground);
            mSecondText.setBackgroundResource(mTextBackground);
            mSuffixSecondText.setBackgroundResource(mTextBackground);
        }
    }

    /**
     * The day argument is stored in mDay. All visible fields
     * are redrawn right away.
     */
    public void setTimes(int day, int hour, int minute, int second, int millisecond) {

        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mMillisecond = millisecond;

        initialize();
    }

    /**
     * Each shown unit is formatted with StringUtils.formatNum and split: the first character goes
     * into the main view and the rest into the suffix view. Hidden units use GONE, so they take no
     * space in the row. A separator shows only when the units on both its sides are shown. For
     * example, isShowDay true with isShowHour false hides mHourSplit.
     */
    public void initialize() {

        // 显示天
        if (isShowDay == true) {
            mDayText.setVisibility(View.VISIBLE);
            mSuffixDayText.setVisibility(View.VISIBLE);
            String day = StringUtils.formatNum(mDay);
            mDayText.setText(day.substring(0, 1));
            mSuffixDayText.setText(day.substring(1));
            // The day block owns the separator between day and hour; the hour block below never
            // touches mHourSplit.
            if (isShowHour == true) {
                mHourSplit.setVisibility(View.VISIBLE);
            } else {
                mHourSplit.setVisibility(View.GONE);
            }
        } else {
            mDayText.setVisibility(View.GONE);
            mSuffixDayText.setVisibility(View.GONE);
            mHourSplit.setVisibility(View.GONE);
        }

        // 显示时
        if (isShowHour == true) {
            mHourText.setVisibility(View.VISIBLE);
            mSuffixHourText.setVisibility(View.VISIBLE);
            String hour = StringUtils.formatNum(mHour);
            mHourText.setText(hour.substring(0, 1));
            mSuffixHourText.setText(hour.substring(1));
            // The separator between hour and minute shows only if both units are shown.
            if (isShowMinute == true) { // 是否显示分
                mMinuteSplit.setVisibility(View.VISIBLE);
            } else {
                mMinuteSplit.setVisibility(View.GONE);
            }
        } else {
            mHourText.setVisibility(View.GONE);
            mSuffixHourText.setVisibility(View.GONE);
            mMinuteSplit.setVisibility(View.GONE);
        }

        // 显示分
        if (isShowMinute == true) {
            mMinuteText.setVisibility(View.VISIBLE);
            mSuffixMinuteText.setVisibility(View.VISIBLE);
            String minute = StringUtils.formatNum(mMinute);
            mMinuteText.setText(minute.substring(0, 1));
            mSuffixMinuteText.setText(minute.substring(1));

            // The separator between minute and second shows only if both units are shown.
            if (isShowSecond == true) { // 是否显示秒
                mSecondSplit.setVisibility(View.VISIBLE);
            } else {
                mSecondSplit.setVisibility(View.GONE);
            }
        } else {
            mMinuteText.setVisibility(View.GONE);
            mSuffixMinuteText.setVisibility(View.GONE);
            mSecondSplit.setVisibility(View.GONE);
        }

        // 显示秒
        if (isShowSecond == true) {
            mSecondText.setVisibility(View.VISIBLE);
            mSuffixSecondText.setVisibility(View.VISIBLE);
            String second = StringUtils.formatNum(mSecond);
            mSecondText.setText(second.substring(0, 1));
            mSuffixSecondText.setText(second.substring(1));
        } else {
            mSecondText.setVisibility(View.GONE);
            mSuffixSecondText.setVisibility(View.GONE);
        }
    }

    /**
     * textSize is in pixels, and non-positive values are ignored. It is converted to sp because
     * TextView.setTextSize(float) interprets its argument as sp, so a pixel value from
     * getDimension comes back out at its intended size. The separators are sized the same as the
     * digits.
     */
    public void setTimeTextSize(float textSize) {
        if (textSize > 0) {
            mTimeTextSize = DeviceUtils.px2sp(mContext, textSize);
            mDayText.setTextSize(mTimeTextSize);
            mSuffixDayText.setTextSize(mTimeTextSize);
            mHourText.setTextSize(mTimeTextSize);
            mSuffixHourText.setTextSize(mTimeTextSize);
            mMinuteText.setTextSize(mTimeTextSize);
            mSuffixMinuteText.setTextSize(mTimeTextSize);
            mSecondText.setTextSize(mTimeTextSize);
            mSuffixSecondText.setTextSize(mTimeTextSize);

            mHourSplit.setTextSize(mTimeTextSize);
            mMinuteSplit.setTextSize(mTimeTextSize);
            mSecondSplit.setTextSize(mTimeTextSize);
        }
    }

    /**
     * Applies one colour to all eleven views, separators included, and keeps it in mTimeTextColor.
     */
    public void setTimeTextColor(int textColor) {
        mTimeTextColor = textColor;
        mDayText.setTextColor(mTimeTextColor);
        mSuffixDayText.setTextColor(mTimeTextColor);
        mHourText.setTextColor(mTimeTextColor);
        mSuffixHourText.setTextColor(mTimeTextColor);
        mMinuteText.setTextColor(mTimeTextColor);
        mSuffixMinuteText.setTextColor(mTimeTextColor);
        mSecondText.setTextColor(mTimeTextColor);
        mSuffixSecondText.setTextColor(mTimeTextColor);

        mHourSplit.setTextColor(mTimeTextColor);
        mMinuteSplit.setTextColor(mTimeTextColor);
        mSecondSplit.setTextColor(mTimeTextColor);
    }

    /**
     * Returns true only when the flag actually changes; setting the same value returns false and
     * leaves it as it was.
     */
    public boolean setConvertDaysToHours(boolean isConvertDaysToHours) {
        if (this.isConvertDaysToHours == isConvertDaysToHours) {
            return false;
        }
        this.isConvertDaysToHours = isConvertDaysToHours;
        return true;
    }
}
