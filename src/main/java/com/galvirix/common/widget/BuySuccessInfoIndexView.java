/*
 * Compound view showing an index image, an optional line, a title and a date, inflated from a
 * layout and styled from XML attributes. Every constructor chains to initAttribute, which inflates
 * the layout, finds the four child views, reads the styleable attributes into fields and applies
 * them once. The public setters then change the child views directly and leave those fields
 * untouched, so the fields keep only the XML values.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.R;
import com.galvirix.common.utils.DeviceUtils;

public class BuySuccessInfoIndexView extends LinearLayout {

    private int mResourceId;
    private int mLineColor;
    private boolean mIsShowIndexLine;
    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;
    private String mDate;
    private int mDateSize;
    private int mDateColor;

    private ImageView mIndexImage;
    private View mIndexLine;
    private TextView mIndexTitle;
    private TextView mIndexDate;

    public BuySuccessInfoIndexView(Context context) {
        this(context, null);
    }

    public BuySuccessInfoIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuySuccessInfoIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Inflation has to come first so the findViewById calls below can find the child views.
        inflate(context, R.layout.layout_buy_success_info_index, this);

        mIndexImage = (ImageView) findViewById(R.id.buy_success_index_image);
        mIndexLine = findViewById(R.id.buy_success_index_line);
        mIndexTitle = (TextView) findViewById(R.id.buy_success_index_title);
        mIndexDate = (TextView) findViewById(R.id.buy_success_index_date);

        // attrs is null when the one-argument constructor is used, and then each attribute falls
        // back to the default given below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuySuccessInfoIndexView);
        try {
            mResourceId = typedArray.getResourceId(R.styleable.BuySuccessInfoIndexView_indexImage, 0);
            mLineColor = typedArray.getColor(R.styleable.BuySuccessInfoIndexView_indexLineColor, getResources().getColor(R.color.color_00c300));
            mIsShowIndexLine = typedArray.getBoolean(R.styleable.BuySuccessInfoIndexView_isShowIndexLine, false);
            mTitle = typedArray.getString(R.styleable.BuySuccessInfoIndexView_indexTitleText);
            // The default 14 is returned as a raw pixel count, not scaled by density as a
            // dimension given in XML is.
            mTitleSize = typedArray.getDimensionPixelSize(R.styleable.BuySuccessInfoIndexView_indexTitleTextSize, 14);
            mTitleColor = typedArray.getColor(R.styleable.BuySuccessInfoIndexView_indexTitleTextColor, getResources().getColor(R.color.color_333333));
            mDate = typedArray.getString(R.styleable.BuySuccessInfoIndexView_indexDateText);
            mDateSize = typedArray.getDimensionPixelSize(R.styleable.BuySuccessInfoIndexView_indexDateTextSize, 11);
            mDateColor = typedArray.getColor(R.styleable.BuySuccessInfoIndexView_indexDateTextColor, getResources().getColor(R.color.color_bcbcbc));
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        // An id of 0 means the attribute was absent, so the layout's own image stays.
        if (mResourceId > 0)
            mIndexImage.setImageResource(mResourceId);
        if (mIsShowIndexLine) {
            mIndexLine.setVisibility(VISIBLE);
        } else {
            mIndexLine.setVisibility(GONE);
        }
        // The color is set even when the line is hidden, so making it visible later needs no
        // recoloring.
        mIndexLine.setBackgroundColor(mLineColor);

        // An absent or empty title keeps whatever text the layout defines; the date below follows
        // the same rule.
        if (!TextUtils.isEmpty(mTitle))
            mIndexTitle.setText(mTitle);
        // Single-argument setTextSize reads its value as sp while the attribute was read in
        // pixels, so the size goes through DeviceUtils.px2sp first.
        mIndexTitle.setTextSize(DeviceUtils.px2sp(getContext(), mTitleSize));
        mIndexTitle.setTextColor(mTitleColor);

        if (!TextUtils.isEmpty(mDate))
            mIndexDate.setText(mDate);
        mIndexDate.setTextSize(DeviceUtils.px2sp(getContext(), mDateSize));
        mIndexDate.setTextColor(mDateColor);
    }

    public void setResourceId(int resourceId) {
        mIndexImage.setImageResource(resourceId);
    }

    public void setLineColor(int lineColor) {
        mIndexLine.setBackgroundColor(lineColor);
    }

    /**
     * Unlike the XML path, any value is applied here, including null or empty.
     */
    public void setTitle(String mTitle) {
        mIndexTitle.setText(mTitle);
    }

    public void setTitleSize(int titleSize) {
        // The value goes straight to setTextSize and so is taken as sp, not as pixels like the XML
        // attribute; setDateSize behaves the same.
        mIndexTitle.setTextSize(titleSize);
    }

    public void setTitleColor(int titleColor) {
        mIndexTitle.setTextColor(titleColor);
    }

    public void setDate(String date) {
        mIndexDate.setText(date);
    }

    public void setDateSize(int dateSize) {
        mIndexDate.setTextSize(dateSize);
    }

    public void setDateColor(int dateColor) {
        mIndexDate.setTextColor(dateColor);
    }
}
