/*
 * Shows a pair of TextViews, left and right, whose text, size, colors and padding come from XML
 * attributes or from later setter calls. The constructor inflates the item layout into this view,
 * finds both TextViews and reads every attribute into fields, then initViewAttribute applies them.
 * Each setter updates one field and the matching TextView directly. Sizes and paddings are read as
 * pixels, and text sizes are converted back to density-independent numbers before
 * TextView.setTextSize.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirix.common.R;

public class NineProfitItemLayoutView extends RelativeLayout {
    private String leftText;
    private float leftTextSize;
    private int leftTextColor;
    private int leftTextBackgroundColor;
    private float leftTextPadding;
    private float leftTextLeftPadding;
    private float leftTextRightPadding;
    private float leftTextTopPadding;
    private float leftTextBottomPadding;
    /**
     * Never read from attributes, so it stays 0, which is View.VISIBLE, until the setter changes
     * it.
     */
    private int leftTextVisibility;

    private String rightText;
    private float rightTextSize;
    private int rightTextColor;
    private int rightTextBackgroundColor;
    private float rightTextPadding;
    private float rightTextLeftPadding;
    private float rightTextRightPadding;
    private float rightTextTopPadding;
    private float rightTextBottomPadding;
    /**
     * Like leftTextVisibility, it starts at 0 (View.VISIBLE) and changes only through its setter.
     */
    private int rightTextVisibility;

    private TextView mLeftText;
    private TextView mRightText;

    public NineProfitItemLayoutView(Context context) {
        this(context, null);
    }

    public NineProfitItemLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineProfitItemLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before the lookups, because both TextViews come from this layout.
        inflate(context, R.layout.layout_item_layout_view,this);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mRightText = (TextView) findViewById(R.id.right_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineProfitItemLayoutView);
        try {

            leftText = typedArray.getString(R.styleable.NineProfitItemLayoutView_npleftText);
            // getDimension returns pixels; the default is 14 at the screen's density, shown as 14sp.
            leftTextSize = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextSize, 14 * context.getResources().getDisplayMetrics().density);
            leftTextColor = typedArray.getColor(R.styleable.NineProfitItemLayoutView_npleftTextColor, Color.parseColor("#000000"));
            // The background defaults to a fully transparent color and the text color to opaque
            // black.
            leftTextBackgroundColor = typedArray.getColor(R.styleable.NineProfitItemLayoutView_npleftTextBackgroundColor, Color.parseColor("#00000000"));
            // The uniform padding is read before the per-side values because it is their default;
            // it defaults to 0 itself.
            leftTextPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextPadding, 0);
            leftTextTopPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextTopPadding, leftTextPadding);
            leftTextLeftPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextLeftPadding, leftTextPadding);
            leftTextRightPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextRightPadding, leftTextPadding);
            leftTextBottomPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_npleftTextBottomPadding, leftTextPadding);

            rightText = typedArray.getString(R.styleable.NineProfitItemLayoutView_nprightText);
            rightTextSize = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextSize, 14 * context.getResources().getDisplayMetrics().density);
            rightTextColor = typedArray.getColor(R.styleable.NineProfitItemLayoutView_nprightTextColor, Color.parseColor("#000000"));
            rightTextBackgroundColor = typedArray.getColor(R.styleable.NineProfitItemLayoutView_nprightTextBackgroundColor, Color.parseColor("#00000000"));
            rightTextPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextPadding, 0);
            rightTextLeftPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextLeftPadding, rightTextPadding);
            rightTextRightPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextRightPadding, rightTextPadding);
            rightTextBottomPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextBottomPadding, rightTextPadding);
            rightTextTopPadding = typedArray.getDimension(R.styleable.NineProfitItemLayoutView_nprightTextTopPadding, rightTextPadding);
        } finally {
            typedArray.recycle();
        }
        // Runs after recycle because it uses only the fields copied out of the TypedArray.
        initViewAttribute(context);
    }

    private void initViewAttribute(Context context) {
        mLeftText.setVisibility(leftTextVisibility);
        // Empty or missing text leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(leftText)){
            mLeftText.setText(leftText);
        }
        // leftTextSize is in pixels, but setTextSize reads its argument as sp, so the value is
        // converted first.
        mLeftText.setTextSize(getTypedValue(context, leftTextSize));
        mLeftText.setTextColor(leftTextColor);
        mLeftText.setBackgroundColor(leftTextBackgroundColor);
        // A side without its own padding value takes the uniform one.
        mLeftText.setPadding((int) leftTextLeftPadding, (int) leftTextTopPadding,
                (int) leftTextRightPadding, (int) leftTextBottomPadding);


        mRightText.setVisibility(rightTextVisibility);
        if (!TextUtils.isEmpty(rightText)){
            mRightText.setText(rightText);
        }
        mRightText.setTextSize(getTypedValue(context, rightTextSize));
        mRightText.setTextColor(rightTextColor);
        mRightText.setBackgroundColor(rightTextBackgroundColor);
        mRightText.setPadding((int) rightTextLeftPadding, (int) rightTextTopPadding,
                (int) rightTextRightPadding, (int) rightTextBottomPadding);

    }

    /**
     * Divides pixels by density and adds 0.5 before the int cast, which rounds to the nearest
     * whole number; for example, at density 3, 42 px gives 42 / 3 + 0.5 = 14.5, cast to 14.
     */
    private int getTypedValue(Context context, float num){
       return (int) (num / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftText(String text){
        leftText = text;
        mLeftText.setText(leftText);
    }
    public void setLeftTextSize(int text){
        // The value goes to setTextSize without conversion, so it is read as sp.
        leftTextSize = text;
        mLeftText.setTextSize(leftTextSize);
    }
    public void setLeftTextColor(int color){
        leftTextColor = color;
        mLeftText.setTextColor(leftTextColor);
    }
    public void setLeftTextBackgroundColor(int color){
        leftTextBackgroundColor = color;
        mLeftText.setBackgroundColor(leftTextBackgroundColor);
    }
    public void setLeftTextPadding(int padding){
        // The value is in pixels, as in the constructor.
        leftTextPadding = padding;
        // Sets all four sides to the same value and leaves the per-side fields unchanged.
        mLeftText.setPadding((int) leftTextPadding, (int) leftTextPadding,
        (int) leftTextPadding, (int) leftTextPadding);
    }
    public void setLeftTextVisibility(int visibility){
        leftTextVisibility = visibility;
        mLeftText.setVisibility(leftTextVisibility);
    }

    public void setRightText(String text){
        rightText = text;
        mRightText.setText(rightText);
    }
    public void setRightTextSize(int text){
        // Like setLeftTextSize, the value is passed on unconverted and read as sp.
        rightTextSize = text;
        mRightText.setTextSize(rightTextSize);
    }
    public void setRightTextColor(int color){
        rightTextColor = color;
        mRightText.setTextColor(rightTextColor);
    }
    public void setRightTextBackgroundColor(int color){
        rightTextBackgroundColor = color;
        mRightText.setBackgroundColor(rightTextBackgroundColor);
    }
    public void setRightTextPadding(int padding){
        // In pixels, like setLeftTextPadding.
        rightTextPadding = padding;
        // Sets all four sides alike, leaving the per-side right paddings unchanged.
        mRightText.setPadding((int) rightTextPadding, (int) rightTextPadding,
        (int) rightTextPadding, (int) rightTextPadding);
    }
    /**
     * Right-side counterpart of setLeftTextVisibility; it stores the value and applies it at once.
     */
    public void seRightTextVisibility(int visibility){
        rightTextVisibility = visibility;
        mRightText.setVisibility(rightTextVisibility);
    }

}
