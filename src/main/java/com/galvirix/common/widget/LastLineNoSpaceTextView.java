/*
 * A TextView that trims the blank space below the glyphs of its last line from its measured
 * height. onMeasure lets AppCompatTextView measure, then subtracts the gap getLastLineSpace finds
 * between the bottom of the last line's bounds and the drawn text bottom (baseline plus descent).
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * 获取Textview的最后一行高度，解决因为字体的内容引起的控件的间距不一致
 */

public class LastLineNoSpaceTextView extends AppCompatTextView {

    /**
     * Reused on each measure so getLineBounds does not allocate a new Rect each time.
     */
    private Rect mRect;

    public LastLineNoSpaceTextView(Context context) {
        this(context, null);
    }

    public LastLineNoSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineNoSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is reduced by the trailing gap; when getLastLineSpace returns 0 the
        // height is unchanged.
        int height = getMeasuredHeight() - getLastLineSpace();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public int getLastLineSpace() {
        // With no lines the index is -1 and nothing is trimmed.
        int line = getLineCount() - 1;
        if (line < 0) {
            return 0;
        }
        Layout layout = getLayout();

        // 获取最后一行底行的基准线 basqueLine1
        int basqueLine1 = getLineBounds(line, mRect);

        // The trim applies only when the measured height equals the text layout height, so a fixed
        // or padded height is left alone.
        if (getMeasuredHeight() != layout.getHeight()) {
            //测量高度与文字布局高度不一致时不做调整
            return 0;
        }
        // 获取文字mLayout的文字绘制的基准线和最下边差一个descent
        // 通过basqueLine1 + descent 得到文字实际绘制的最下边的位置
        int basqueLine = basqueLine1 + layout.getPaint().getFontMetricsInt().descent;

        // TextView底部方向预留的位置
        int lastLineSpace = mRect.bottom - basqueLine;

        return lastLineSpace;
    }
}
