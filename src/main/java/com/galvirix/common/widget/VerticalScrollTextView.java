/*
 * ViewFlipper that shows a list of short texts one at a time, swapping them with in and out
 * animations. setScrollNotice turns each entry into a styled TextView child, so the styling read
 * from XML in initAttribute is fixed before any child exists. start begins flipping only when
 * there are two or more entries, and stop cancels the animations and halts the flipping. Each
 * child carries its index as a tag, which getPosition uses to report which entry is shown; the
 * click listener reports the tapped entry's index.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galvirix.common.R;
import com.galvirix.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：垂直上下滚动的textview
 */
public class VerticalScrollTextView extends ViewFlipper {
    private static final int TEXT_GRAVITY_LEFT = 0;
    private static final int TEXT_GRAVITY_CENTER = 1;
    private static final int TEXT_GRAVITY_RIGHT = 2;

    private Animation mAnimIn;//进入动画
    private Animation mAnimOut;//退出动画
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<? extends CharSequence> notices;//数据
    /**
     * Animation length in ms; with the default of 0, each swap happens at once.
     */
    private int isSetAnimDuration = 0;//动画时间
    private int interval = 1000;//滚动间隔时间
    /**
     * Kept in sp, as TextView.setTextSize(float) expects.
     */
    private int textSize = 14;//字体大小
    private int textColor = Color.WHITE;//字体颜色
    private boolean singleLine = false;//是否单行显示
    private OnItemClickListener mListener;
    private int mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;//字体对齐方式

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        mContext = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView, 0, 0);
        interval = typedArray.getInteger(R.styleable.VerticalScrollTextView_verticalScrollInterval, interval);
        isSetAnimDuration = typedArray.getInteger(R.styleable.VerticalScrollTextView_verticalScrollAnimDuration, isSetAnimDuration);
        singleLine = typedArray.getBoolean(R.styleable.VerticalScrollTextView_verticalScrollSingleLine, singleLine);
        if (typedArray.hasValue(R.styleable.VerticalScrollTextView_verticalScrollTextSize)) {
            // getDimension returns pixels, so the XML size is converted back to sp. Without the
            // attribute, the default of 14 stays.
            textSize = DeviceUtils.px2sp(mContext, typedArray.getDimension(R.styleable.VerticalScrollTextView_verticalScrollTextSize, textSize));
        }
        textColor = typedArray.getColor(R.styleable.VerticalScrollTextView_verticalScrollTextColor, textColor);
        // The XML value is an index of 0, 1 or 2; any other value keeps the left-aligned default.
        int gravity = typedArray.getInt(R.styleable.VerticalScrollTextView_verticalScrollGravity, TEXT_GRAVITY_LEFT);
        switch (gravity) {
            case TEXT_GRAVITY_LEFT:
                mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case TEXT_GRAVITY_CENTER:
                mGravity = Gravity.CENTER;
                break;
            case TEXT_GRAVITY_RIGHT:
                mGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        typedArray.recycle();
        // 设置停留时长间隔
        setFlipInterval(interval);
    }


    /***
     * 设置数据
     */
    public void setScrollNotice(final List<? extends CharSequence> notices) {
        this.notices = notices == null ? new ArrayList<CharSequence>() : notices;
        // The parameter is checked, not the field, so a null list leaves an empty field and adds
        // no children.
        if(notices == null || notices.size() == 0){
            return;
        }
        // Children are appended to any already present; call clearData first to replace the list.
        for (int i = 0; i < notices.size(); i++) {
            final TextView textView = createTextView(notices.get(i), i);
            // The final copy of i lets each click listener report its own index. mListener is read
            // at click time, so it can be set after the data.
            final int mIndex = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onItemClick(mIndex, textView);
                    }
                }
            });
            addView(textView);
        }
    }

    //滚动开始
    public void start() {
        clearAnimation();
        // With one or no entry there is nothing to flip, so flipping is halted instead. Because
        // notices starts as an empty list, calling start before any data also lands here.
        if (notices.size() > 1) {
            startFlipping();
            // The animations are reloaded on every start and set only after flipping has begun.
            animationRepeat();
        } else {
            stopFlipping();
        }
    }

    /**
     * 添加动画
     */
    public void animationRepeat() {
        mAnimIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_vertical_scroll_in);
        mAnimIn.setDuration(isSetAnimDuration);
        setInAnimation(mAnimIn);

        mAnimOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_vertical_scroll_out);
        mAnimOut.setDuration(isSetAnimDuration);
        setOutAnimation(mAnimOut);
    }

    //滚动停止
    public void stop() {
        clearAnimation();
        if (null != mAnimIn) {
            mAnimIn.cancel();
        }
        if (null != mAnimOut) {
            mAnimOut.cancel();
        }
        stopFlipping();
    }

    //创建textview
    private TextView createTextView(CharSequence text, int mIndex) {
        TextView textView = new TextView(mContext);
        textView.setGravity(mGravity);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine(singleLine);
        // The tag is an Integer, which getPosition casts back to int.
        textView.setTag(mIndex);
        return textView;
    }

    //清除数据
    public void clearData() {
        removeAllViews();
        // This empties the same list the caller passed to setScrollNotice.
        notices.clear();
    }

    /**
     * 获取当前显示view在新闻数组中的位置
     */
    public int getPosition() {
        // getCurrentView returns the child at the displayed index, so at least one child must
        // exist for the tag cast.
        View view = getCurrentView();
        return (int) view.getTag();
    }

    /**
     * 获取当前新闻数组数据
     */
    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * 设置滚动点击监听事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 滚动点击item监听
     */
    public interface OnItemClickListener {
        void onItemClick(int index, View view);
    }
}
