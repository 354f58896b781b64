/*
 * A reusable title bar that inflates a layout holding a support Toolbar with left, center and
 * right containers, a text and icon on each side, and a split line. The constructor reads the
 * CommonToolbar XML attributes into the fields, then pushes them onto the inflated child views, so
 * field values are only a snapshot of the XML. The public methods then act directly on the child
 * views: getters hand them out, setters change text, size, colour, icons and background, and the
 * addXxxView methods swap the contents of a container. Text sizes are read from XML as pixels and
 * converted back to a density-independent number with getTypedValue before being applied.
 */
package com.galvirix.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirix.common.R;

/**
 * 公用titlebar UI控件
 * 实现左边、中间容器的自定义视图的添加
 * 右边自定义视图的添加和自定义属性的设置
 */

public class CommonToolbar extends LinearLayout {

    /**
     * Kept so that the addXxxView(int) overloads can inflate caller layouts with the same context
     * the bar was built with.
     */
    protected Context mContext;

    //获取控件
    protected Toolbar mToolbar;

    /**
     * Click listeners set through setLeftOnClickListener, setLeftFinishActivity and
     * setRightOnClickListener attach to these containers, so the whole area reacts, not only the
     * text or icon.
     */
    protected RelativeLayout mLeftContainer;
    protected RelativeLayout mCenterContainer;
    protected RelativeLayout mRightContainer;

    protected TextView mLeftText;
    protected TextView mTitleText;
    protected TextView mRightText;

    protected ImageView mLeftIcon;
    protected ImageView mRightImage;

    protected View mSplitLine;


    //自定义属性值
    protected String leftText;
    /**
     * Holds pixels, because getDimension converts the XML dimension; it is turned back into a
     * number for setTextSize only when applied.
     */
    protected float leftTextSize;
    protected int leftTextColor;

    protected String titleText;
    protected float titleTextSize;
    protected int titleTextColor;

    protected String rightText;
    protected float rightTextSize;
    protected int rightTextColor;

    /**
     * Read once from XML with a default of true; setLeftIconState changes only the icon's
     * visibility and does not update this field.
     */
    protected boolean leftIconState;

    /**
     * A resource id of 0 means the attribute was absent, and the image or background from the
     * layout is left untouched.
     */
    protected int leftIconResource;
    protected int leftIconBackgroundResource;
    protected int rightIconResource;
    protected int rightIconBackgroundResource;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attrs and/or style 0, so every instance is
     * set up by initViewAttribute.
     */
    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewAttribute(context, attrs);
    }

    private void initViewAttribute(Context context, AttributeSet attrs) {
        this.mContext = context;
        // The layout must be inflated into this view before any findViewById below, otherwise
        // every lookup returns null.
        inflate(context, R.layout.layout_common_toolbar, this);

        mToolbar = (Toolbar) findViewById(R.id.common_toolbar);

        mLeftContainer = (RelativeLayout) findViewById(R.id.common_toolbar_left_container);
        mCenterContainer = (RelativeLayout) findViewById(R.id.common_toolbar_center_container);
        mRightContainer = (RelativeLayout) findViewById(R.id.common_toolbar_right_container);

        mLeftText = (TextView) findViewById(R.id.common_toolbar_left_text);
        mTitleText = (TextView) findViewById(R.id.common_toolbar_center_text);
        mRightText = (TextView) findViewById(R.id.common_toolbar_right_text);

        mLeftIcon = (ImageView) findViewById(R.id.common_toolbar_left_image);
        mRightImage = (ImageView) findViewById(R.id.common_toolbar_right_image);

        mSplitLine = findViewById(R.id.common_toolbar_split_line);

        // With the one-argument constructor attrs is null, and each getter below then falls back
        // to its default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);

        try {

            //获取自定义属性值
            leftIconState = typedArray.getBoolean(R.styleable.CommonToolbar_leftIconState, true);

            leftText = typedArray.getString(R.styleable.CommonToolbar_leftText);
            // The default is 14 converted to pixels: at density 2.0 that is (int)(14 * 2 + 0.5) =
            // 28 px.
            leftTextSize = typedArray.getDimension(R.styleable.CommonToolbar_leftTextSize, getTypedValue(context, 14, false));
            leftTextColor = typedArray.getColor(R.styleable.CommonToolbar_leftTextColor, Color.parseColor("#000000"));

            leftIconResource = typedArray.getResourceId(R.styleable.CommonToolbar_leftIconResource, 0);
            leftIconBackgroundResource = typedArray.getResourceId(R.styleable.CommonToolbar_leftIconBackgroundResource, 0);

            titleText = typedArray.getString(R.styleable.CommonToolbar_titleText);
            titleTextSize = typedArray.getDimension(R.styleable.CommonToolbar_titleTextSize, getTypedValue(context, 14, false));
            titleTextColor = typedArray.getColor(R.styleable.CommonToolbar_titleTextColor, Color.parseColor("#000000"));

            rightText = typedArray.getString(R.styleable.CommonToolbar_rightText);
            rightTextSize = typedArray.getDimension(R.styleable.CommonToolbar_rightTextSize, getTypedValue(context, 14, false));
            rightTextColor = typedArray.getColor(R.styleable.CommonToolbar_rightTextColor, Color.parseColor("#000000"));

            rightIconResource = typedArray.getResourceId(R.styleable.CommonToolbar_rightIconResource, 0);
            rightIconBackgroundResource = typedArray.getResourceId(R.styleable.CommonToolbar_rightIconBackgroundResource, 0);

        } finally {
            // Recycled in finally so the array is released even if one of the reads throws.
            typedArray.recycle();
        }

        //赋值
        if (!TextUtils.isEmpty(leftText)) {
            mLeftText.setText(leftText);
        } else {
            mLeftText.setVisibility(View.INVISIBLE);
        }

        // Converts the pixel size back before setTextSize, which reads a plain number as sp: at
        // density 3.0, 42 px gives (int)(42 / 3 + 0.5) = 14.
        mLeftText.setTextSize(getTypedValue(context, leftTextSize, true));

        // A colour of 0 (fully transparent) is treated as not set, so the colour from the layout
        // is kept.
        if (leftTextColor != 0) {
            mLeftText.setTextColor(leftTextColor);
        }

        // With leftIconState false the icon is GONE and any icon attributes are skipped.
        if (leftIconState) {
            mLeftIcon.setVisibility(View.VISIBLE);
            if (leftIconResource != 0) {
                mLeftIcon.setImageResource(leftIconResource);
            }
            if (leftIconBackgroundResource != 0) {
                mLeftIcon.setBackgroundResource(leftIconBackgroundResource);
            }
        } else {
            mLeftIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(titleText)) {
            mTitleText.setText(titleText);
        } else {
            mTitleText.setVisibility(View.INVISIBLE);
        }

        mTitleText.setTextSize(getTypedValue(context, titleTextSize, true));

        if (titleTextColor != 0) {
            mTitleText.setTextColor(titleTextColor);
        }

        // The right text is hidden with GONE rather than INVISIBLE, so it takes no room;
        // setRightText checks for GONE to match.
        if (!TextUtils.isEmpty(rightText)) {
            mRightText.setText(rightText);
        } else {
            mRightText.setVisibility(View.GONE);
        }

        mRightText.setTextSize(getTypedValue(context, rightTextSize, true));

        if (rightTextColor != 0) {
            mRightText.setTextColor(rightTextColor);
        }

        if (rightIconResource != 0) {
            mRightImage.setImageResource(rightIconResource);
        }

        if (rightIconBackgroundResource != 0) {
            mRightImage.setBackgroundResource(rightIconBackgroundResource);
        }

    }


    //获取控件
    public boolean isLeftIconState() {
        return leftIconState;
    }

    /**
     * Only the icon's visibility changes; isLeftIconState keeps returning the value read from XML.
     */
    public void setLeftIconState(boolean state) {

        if (state) {
            mLeftIcon.setVisibility(View.VISIBLE);
        } else {
            mLeftIcon.setVisibility(View.GONE);
        }

    }

    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    public TextView getLeftText() {
        return this.mLeftText;
    }

    /**
     * Only an INVISIBLE text is shown again; a text hidden with GONE by other code stays hidden.
     */
    public void setLeftText(String value) {
        if (mLeftText.getVisibility() == View.INVISIBLE) {
            mLeftText.setVisibility(View.VISIBLE);
        }
        mLeftText.setText(value);
    }

    public ImageView getLeftImage() {
        return this.mLeftIcon;
    }

    public TextView getTitleText() {
        return this.mTitleText;
    }

    public void setTitleText(String value) {
        if (mTitleText.getVisibility() == View.INVISIBLE) {
            mTitleText.setVisibility(View.VISIBLE);
        }
        mTitleText.setText(value);
    }

    public TextView getRightText() {
        return this.mRightText;
    }

    public void setRightText(String value) {
        if (mRightText.getVisibility() == View.GONE) {
            mRightText.setVisibility(View.VISIBLE);
        }
        mRightText.setText(value);
    }

    public ImageView getRightImage() {
        return this.mRightImage;
    }


    public RelativeLayout getLeftContainer() {
        return mLeftContainer;
    }

    public RelativeLayout getCenterContainer() {
        return mCenterContainer;
    }

    public RelativeLayout getRightContainer() {
        return mRightContainer;
    }

    //---------------------------------------------------------------//
    //为外界bar提供修改属性的方法设置


    public void setTitleBackground(Drawable background) {
        mToolbar.setBackgroundDrawable(background);
    }

    /**
     * The argument is a colour resource id that is resolved through getResources, not a colour
     * value itself.
     */
    public void setTitleBackgroundColor(int colorId) {
        mToolbar.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setTitleBackgroundResource(int backgroundResource) {
        mToolbar.setBackgroundResource(backgroundResource);
    }

    /**
     * The int goes straight to TextView.setTextSize and is read as sp, unlike the constructor,
     * which converts from pixels first.
     */
    public void setLeftTextSize(int textSize) {
        mLeftText.setTextSize(textSize);
    }

    public void setLeftTextColor(int leftTextColor) {
        mLeftText.setTextColor(leftTextColor);
    }

    public void setLeftIcon(int leftIconResource) {
        mLeftIcon.setImageResource(leftIconResource);
    }

    public void setLeftIconBackgroundResource(int leftIconBackgroundResource) {
        mLeftIcon.setBackgroundResource(leftIconBackgroundResource);
    }

    public void setTitleTextSize(int titleTextSize) {
        mTitleText.setTextSize(titleTextSize);
    }

    public void setTitleTextColor(int titleTextColor) {
        mTitleText.setTextColor(titleTextColor);
    }


    public void setRightTextSize(int rightTextSize) {
        mRightText.setTextSize(rightTextSize);
    }

    public void setRightTextColor(int rightTextColor) {
        mRightText.setTextColor(rightTextColor);
    }

    public void setRightIcon(int rightIconResource) {
        mRightImage.setImageResource(rightIconResource);
    }

    public void setRightIconBackgroundResource(int rightIconBackgroundResource) {
        mRightImage.setBackgroundResource(rightIconBackgroundResource);
    }

    /**
     * A view holds one click listener, so this replaces a listener set by setLeftFinishActivity
     * and the reverse.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        mLeftContainer.setOnClickListener(listener);
    }

    /**
     * A null activity is ignored and the earlier listener is kept; otherwise a click on the left
     * container finishes the given activity.
     */
    public void setLeftFinishActivity(final Activity activity) {
        if (activity == null) {
            return;
        }

        mLeftContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightContainer.setOnClickListener(listener);
    }
    //--------------------------------添加自己的view到控件容器里面-------------------------------------//

    public void addLeftView(int layoutRes) {
        // A layout id of 0 or a missing container leaves the current contents as they are.
        if (layoutRes == 0 || mLeftContainer == null) {
            return;
        }

        // Everything in the container is removed first, including any default views the layout put
        // there, so each call replaces the previous content.
        mLeftContainer.removeAllViews();

        // Inflating with a null parent drops the layout root's layout_ attributes, so the view
        // gets the container's default layout params.
        mLeftContainer.addView(LayoutInflater.from(mContext).inflate(layoutRes, null));

    }

    public void addLeftView(View view) {
        if (view == null || mLeftContainer == null) {
            return;
        }

        mLeftContainer.removeAllViews();

        mLeftContainer.addView(view);
    }

    /**
     * Gravity applies to the children of the left container, for example to custom views added
     * with addLeftView.
     */
    public void setLeftViewGravity(int gravity) {
        mLeftContainer.setGravity(gravity);
    }

    public void addTitleView(int layoutRes) {
        if (layoutRes == 0 || mCenterContainer == null) {
            return;
        }

        mCenterContainer.removeAllViews();

        mCenterContainer.addView(LayoutInflater.from(mContext).inflate(layoutRes, null));
    }

    public void addTitleView(View view) {
        if (view == null || mCenterContainer == null) {
            return;
        }

        mCenterContainer.removeAllViews();

        mCenterContainer.addView(view);
    }

    public void setTitleViewGravity(int gravity) {
        mCenterContainer.setGravity(gravity);
    }

    public void addRightView(int layoutRes) {
        if (layoutRes == 0 || mRightContainer == null) {
            return;
        }

        mRightContainer.removeAllViews();

        mRightContainer.addView(LayoutInflater.from(mContext).inflate(layoutRes, null));
    }

    public void addRightView(View view) {
        if (view == null || mRightContainer == null) {
            return;
        }

        mRightContainer.removeAllViews();

        mRightContainer.addView(view);
    }

    public void setRightViewGravity(int gravity) {
        mRightContainer.setGravity(gravity);
    }


    /**
     * true shows the split line; false sets it GONE, so it takes no space.
     */
    public void setSplitLineVisibile(boolean isVisibile) {
        if (isVisibile) {
            mSplitLine.setVisibility(View.VISIBLE);
        } else {
            mSplitLine.setVisibility(View.GONE);
        }
    }

//---工具类
    private int getTypedValue(Context context, float size, boolean isReverse) {
        float scale = context.getResources().getDisplayMetrics().density;

        if (isReverse) {
            return (int) (size / scale + 0.5f);
        } else {
            return (int) (size * scale + 0.5f);
        }
    }

}
