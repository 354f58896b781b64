/*
 * A settings-style row with a title, a description, optional left icon, right arrow, red dot,
 * notice and bottom line. init inflates the layout, reads the ItemWithEntry attributes and applies
 * them, then pins the row's height after its first layout so later content changes cannot resize
 * it. Each setter updates both the stored field and the matching child view, so the getters report
 * what was last set.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirix.common.R;

/**
 * 自定义控件，包含两个内容和一个图片标志的较为常用的控件
 * 通过代码初始化
 */


public class ItemWithEntry extends RelativeLayout {


    /**
     * Package-private, so classes in this package can reach the child views directly.
     */
    TextView mItemWithEntryTitle;
    LastLineNoSpaceTextView mItemWithEntryDes;
    ImageView mItemWithEntryRightIcon;
    View mItemWithEntryLine;
    ImageView mItemWithEntryLeftIcon;
    TextView mItemWithEntryNotice;
    ImageView mItemWithEntryRedDot;

    private String title;
    private String des;
    /**
     * 底部分割线是否显示
     */
    private boolean isShowLine = true;
    /**
     * 右侧箭头是否显示
     */
    private boolean isShowRightIcon = true;

    /**
     * 右侧红点是否显示
     */
    private boolean isShowRedDot = false;

    /**
     * title的color和size
     */
    private int titleColor;
    private float titleSize;

    /**
     * describe的color和size
     */
    private int describeColor;
    private float desSize;

    private int leftIconRes;

    /**
     * The one- and two-argument constructors both end here.
     */
    public ItemWithEntry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ItemWithEntry(Context context) {
        this(context, null);
    }

    public ItemWithEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated and init returns early, so no attributes are
        // read and the child view fields stay null.
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.item_with_entry, this, true);
            mItemWithEntryTitle = (TextView) findViewById(R.id.item_with_entry_title);
            mItemWithEntryDes = (LastLineNoSpaceTextView) findViewById(R.id.item_with_entry_des);
            mItemWithEntryRightIcon = (ImageView) findViewById(R.id.item_with_entry_right_icon);
            mItemWithEntryLine = findViewById(R.id.item_with_entry_line);
            mItemWithEntryLeftIcon = (ImageView) findViewById(R.id.item_with_entry_left_icon);
            mItemWithEntryNotice = (TextView) findViewById(R.id.item_with_entry_notice);
            mItemWithEntryRedDot = (ImageView) findViewById(R.id.item_with_entry_reddot);

        } else {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemWithEntry);
        title = typedArray.getString(R.styleable.ItemWithEntry_titleStr);
        des = typedArray.getString(R.styleable.ItemWithEntry_describe);
        isShowLine = typedArray.getBoolean(R.styleable.ItemWithEntry_isShowLine, true);
        isShowRightIcon = typedArray.getBoolean(R.styleable.ItemWithEntry_isShowRightIcon, true);
        isShowRedDot = typedArray.getBoolean(R.styleable.ItemWithEntry_isShowRedDot, false);
        // Titles default to color_666666 and descriptions to color_333333 when the attributes are
        // absent.
        titleColor = typedArray.getColor(R.styleable.ItemWithEntry_titleColor,
                getResources().getColor(R.color.color_666666));
        describeColor = typedArray.getColor(R.styleable.ItemWithEntry_describeColor,
                getResources().getColor(R.color.color_333333));
        // Read with getFloat, so the attribute is a plain number, and setTextSize below reads it
        // as sp.
        titleSize = typedArray.getFloat(R.styleable.ItemWithEntry_titleSize, 14);
        desSize = typedArray.getFloat(R.styleable.ItemWithEntry_describeSize, 14);
        leftIconRes = typedArray.getResourceId(R.styleable.ItemWithEntry_leftIcon, 0);
        // A left icon id of 0 hides the icon with GONE; any other id shows it and sets the image.
        if (leftIconRes == 0) {
            mItemWithEntryLeftIcon.setVisibility(GONE);
        } else {
            mItemWithEntryLeftIcon.setVisibility(VISIBLE);
            mItemWithEntryLeftIcon.setImageResource(leftIconRes);
        }

        mItemWithEntryTitle.setText(title);
        mItemWithEntryDes.setText(des);
        mItemWithEntryTitle.setTextColor(titleColor);
        mItemWithEntryDes.setTextColor(describeColor);
        mItemWithEntryTitle.setTextSize(titleSize);
        mItemWithEntryDes.setTextSize(desSize);
        if (isShowRightIcon) {
            mItemWithEntryRightIcon.setVisibility(VISIBLE);
        } else {
            mItemWithEntryRightIcon.setVisibility(GONE);
        }
        if (isShowLine) {
            mItemWithEntryLine.setVisibility(VISIBLE);
        } else {
            mItemWithEntryLine.setVisibility(GONE);
        }
        if (isShowRedDot) {
            mItemWithEntryRedDot.setVisibility(VISIBLE);
        } else {
            mItemWithEntryRedDot.setVisibility(GONE);
        }

        // After each layout pass the current height is written into the layout params, so a
        // wrap_content row keeps its first measured height.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 测量完毕后，禁止高度为wrap_content 的view 可以根据内容改变大小
                ViewGroup.LayoutParams params = getLayoutParams();
                //高度固定为当前高度
                if (params.height == getHeight()) return; // already pinned: setting it again would lay out again, endlessly
                params.height = getHeight();
                ItemWithEntry.this.setLayoutParams(params);
            }
        });

        // The array is only read above, so it can be recycled after the listener is registered.
        typedArray.recycle();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        mItemWithEntryTitle.setText(title);
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        mItemWithEntryDes.setText(des);
    }

    /**
     * 设置HTML代码
     */
    public void setDesHtml(String des) {
        this.des = des;
        mItemWithEntryDes.setText(Html.fromHtml(des));
    }

    public void setDesSpanStrBuilder(SpannableStringBuilder des) {
        // Stores the plain string of the builder, or null, while the view keeps the spans.
        this.des = des == null ? null : des.toString();
        mItemWithEntryDes.setText(des);
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
        if (isShowLine) {
            mItemWithEntryLine.setVisibility(VISIBLE);
        } else {
            mItemWithEntryLine.setVisibility(GONE);
        }
    }

    public boolean isShowRightIcon() {
        return isShowRightIcon;
    }

    public void setShowRightIcon(boolean showRightIcon) {
        isShowRightIcon = showRightIcon;
        if (isShowRightIcon) {
            mItemWithEntryRightIcon.setVisibility(VISIBLE);
        } else {
            mItemWithEntryRightIcon.setVisibility(GONE);
        }
    }

    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
        if (isShowRedDot) {
            mItemWithEntryRedDot.setVisibility(VISIBLE);
        } else {
            mItemWithEntryRedDot.setVisibility(GONE);
        }
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * The argument is resolved as a colour resource id, whereas init stores an already resolved
     * colour, so getTitleColor returns whichever kind was last stored.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        mItemWithEntryTitle.setTextColor(getResources().getColor(titleColor));
    }

    public int getDescribeColor() {
        return describeColor;
    }

    /**
     * Like setTitleColor, the argument is treated as a colour resource id.
     */
    public void setDescribeColor(int describeColor) {
        this.describeColor = describeColor;
        mItemWithEntryDes.setTextColor(getResources().getColor(describeColor));
    }

    public float getTitleSize() {
        return titleSize;
    }

    /**
     * The size is set explicitly in sp, which matches how init applied the XML value.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        mItemWithEntryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);

    }

    public float getDesSize() {
        return desSize;
    }

    public void setDesSize(float desSize) {
        this.desSize = desSize;
        mItemWithEntryDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, desSize);
    }

    public int getleftIconRes() {
        return leftIconRes;
    }

    /**
     * Shows the icon whatever the id, so passing 0 makes it visible without setting an image.
     */
    public void setleftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        mItemWithEntryLeftIcon.setVisibility(VISIBLE);
        mItemWithEntryLeftIcon.setImageResource(leftIconRes);
    }

    public void setNoticeShow(boolean isShow) {
        if (isShow) {
            mItemWithEntryNotice.setVisibility(VISIBLE);
        } else {
            mItemWithEntryNotice.setVisibility(GONE);
        }
    }

    /**
     * Width and height are layout params in pixels, and the layout params must already be set on
     * the icon.
     */
    public void setImageViewWH(int w, int h) {
        ViewGroup.LayoutParams vlp = mItemWithEntryLeftIcon.getLayoutParams();
        vlp.width = w;
        vlp.height = h;
        mItemWithEntryLeftIcon.setLayoutParams(vlp);
    }
}
