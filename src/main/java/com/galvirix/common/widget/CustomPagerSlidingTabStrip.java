/*
 * Builds one tab per adapter page when setViewPager is called, then keeps the page position and
 * swipe offset, which the pager listener writes and onDraw reads to place the underline. Tab
 * colours change only when a page is selected, while the underline moves on every scroll frame.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equal-width tabs, one per page of a ViewPager (titles from the adapter's page titles).
 * A tap on a tab shows its page; a line under the tabs follows the pages as they are swiped, and
 * the current tab's title takes the indicator colour.
 */
public class CustomPagerSlidingTabStrip extends LinearLayout {

    private static final int INDICATOR_COLOR = 0xFFFFA000;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int currentPosition;
    private float currentOffset;

    public CustomPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the indicator line would never be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(INDICATOR_COLOR);
        // Two density-independent pixels; on a density-3 screen this is 6 px.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(final ViewPager pager) {
        // Drops tabs left from an earlier call so the row is not doubled.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally: three tabs on a 900 px strip get 300
            // px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                // positionOffset runs from 0 up to under 1 as the next page slides in; invalidate
                // makes onDraw move the line.
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Set before the first draw so the line starts under the pager's current tab, not tab 0.
        currentPosition = pager.getCurrentItem();
        select(currentPosition);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? INDICATOR_COLOR : TEXT_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        View tab = getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Blends the current tab's edges toward the next tab's: at offset 0.5 between tabs at
        // 0–300 and 300–600 the line spans 150–450. The last tab has no next one, so it is
        // skipped.
        if (currentOffset > 0 && currentPosition < getChildCount() - 1) {
            View next = getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
