/*
 * ScrollView whose height follows its child's measured height but is capped at MAX_HEIGHT, so
 * short content shrinks the view and taller content scrolls inside the cap.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class AutoFitScrollView extends ScrollView {


    /**
     * Cap in pixels, since setMeasuredDimension takes raw pixel values.
     */
    private static final int MAX_HEIGHT = 700;

    public AutoFitScrollView(Context context) {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A child must be present; with none, getChildAt returns null and the measure call below
        // throws.
        View view0 = getChildAt(0);
        view0.measure(widthMeasureSpec, heightMeasureSpec);

        // Width is copied from the child; for height, a child of 1200 px gives 700, and one of 400
        // px gives 400.
        setMeasuredDimension(view0.getMeasuredWidth(), Math.min(view0.getMeasuredHeight(), MAX_HEIGHT));
    }

}
