/*
 * A guide-page item that inflates a layout with a full image and a separate button image, then
 * lets callers set the image resource and the button's click listener.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvirix.common.R;

/**
 * 用于引导页的单个item的封装
 * 可以自己自定义一个按钮
 */

public class GuidePageItemView extends LinearLayout {


    private ImageView mGuideImage;
    private ImageView mGuideButton;

    public GuidePageItemView(Context context) {
        this(context, null, 0);
    }

    public GuidePageItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {

        // Inflation must run before the lookups below; if an id is missing the field stays null,
        // and the setters then do nothing.
        inflate(context, R.layout.layout_guide_pade, this);

        mGuideImage = (ImageView) findViewById(R.id.guide_page_image);
        mGuideButton = (ImageView) findViewById(R.id.guide_page_button);
    }


    public void setImageResource(int imageResId) {
        if (mGuideImage != null) {
            mGuideImage.setImageResource(imageResId);
        }
    }

    /**
     * A null listener is ignored, so this cannot clear a listener that was set earlier.
     */
    public void setGuidePageButtonListener(OnClickListener listener) {
        if (mGuideButton != null && listener != null) {
            mGuideButton.setOnClickListener(listener);
        }
    }

    /**
     * Returned as-is, so callers can change its visibility or image directly.
     */
    public ImageView getGuideButton(){
        return mGuideButton;
    }
}
