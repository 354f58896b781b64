/*
 * Draws the items itself in onDraw around a middle band and handles touch in onTouchEvent, with no
 * fling or animation. currentItem is the selected index, and scrollOffset is the pixel drag since
 * the gesture began, positive downwards. Item k is drawn (k - currentItem + scrollOffset /
 * itemHeight) rows from the middle. On release the offset is folded into currentItem through
 * setCurrentItem, which also zeroes the offset, and then the listener is called. Setters
 * invalidate, and setLineSpacingMultiplier also requests a layout because it changes the measured
 * height.
 */
package com.galvirix.common.widget.timepickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galvirix.common.widget.timepickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items with the selected one in the middle band. Dragging turns the wheel;
 * on release it settles on the item nearest the middle, and a tap on an item above or below the
 * middle selects that item. A selection made by the user is reported to the OnItemSelectedListener.
 */
public class WheelView extends View {

    /** FILL: a line above and below the middle band; bg: the band filled with the divider colour. */
    public enum DividerType {
        FILL, bg
    }

    /**
     * Height of the view in rows. onDraw paints one extra row past each edge so that partly
     * visible items show while dragging.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * Movement of fewer pixels than this between down and up counts as a tap.
     */
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int currentItem;
    /**
     * Pixels dragged since ACTION_DOWN, clamped in ACTION_MOVE, and reset to 0 by setCurrentItem.
     */
    private float scrollOffset;
    /**
     * Y position of the ACTION_DOWN that started the gesture.
     */
    private float downY;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the index inside the new list, so currentItem 10 on 3 items becomes 2. For an
        // empty list, size - 1 is -1 and the outer max turns it into 0.
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    /** Selects an item without telling the listener. */
    public void setCurrentItem(int index) {
        // Zeroing the offset also ends any drag offset in progress, so the wheel jumps straight to
        // the item.
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Unit shown after the items, e.g. "年"; centerLabel true shows it on the middle item only. */
    public void setLabel(String label, boolean centerLabel) {
        this.label = label;
        this.centerLabel = centerLabel;
        invalidate();
    }

    private float itemHeight() {
        // Row height in pixels. For example, 17sp at scale 2 is 34px, and times 1.6 that gives
        // 54.4px.
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width the parent offers and seven rows of height; at 54.4px per row that
        // is 380.8, truncated to 380px.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight() * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (dividerType == DividerType.bg) {
            canvas.drawRect(0, top, getWidth(), bottom, dividerPaint);
        } else {
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
        // Fractional index that sits in the middle. For example, currentItem 5 dragged down by
        // half a row gives 4.5.
        float first = currentItem - scrollOffset / itemHeight;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Shifts the baseline so that the text's box from ascent to descent is centred on each
        // row's centre line.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Covers VISIBLE_ITEMS / 2 + 1 rows on each side of first, one more than fits, so items
        // entering or leaving at the edges are drawn. With first 4.5, k runs from 0 to 8, and
        // indexes outside the list are skipped.
        for (int k = (int) first - VISIBLE_ITEMS / 2 - 1; k <= first + VISIBLE_ITEMS / 2 + 1; k++) {
            if (k < 0 || k >= items.size()) {
                continue;
            }
            // Only the item within half a row of the middle uses centerPaint. At first 4.5, items
            // 4 and 5 are both exactly 0.5 away, so neither counts as centre.
            boolean center = Math.abs(k - first) < 0.5f;
            String text = items.get(k);
            if (label != null && (center || !centerLabel)) {
                text += label;
            }
            canvas.drawText(text, getWidth() / 2f, centerY + (k - first) * itemHeight + baseline,
                    center ? centerPaint : outerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel returns false, so the event is left for other views.
        if (items.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Keeps the parent from taking over the vertical drag while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The wheel stops at its first and last items.
                float offset = event.getY() - downY;
                // The offset may range from currentItem rows down to (size - 1 - currentItem) rows
                // up. For example, currentItem 2 of 10 items with 50px rows allows -350 to 100.
                scrollOffset = Math.max((currentItem - items.size() + 1) * itemHeight, Math.min(currentItem * itemHeight, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index;
                // A tap is an ACTION_UP with less movement than the touch slop; ACTION_CANCEL
                // never counts as a tap.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap selects the row under the finger. For example, with height 380 and
                    // 50px rows, a tap at y 290 gives round(100 / 50) = 2, which is two items
                    // below the current one.
                    index = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    // After a drag, the row nearest the middle wins: currentItem 5 with offset 80
                    // on 50px rows gives round(3.4) = 3.
                    index = Math.round(currentItem - scrollOffset / itemHeight);
                }
                // Clamps the index and clears the offset before the listener reads currentItem.
                setCurrentItem(index);
                if (listener != null) {
                    // Called even when the index did not change, for example after a tap on the
                    // middle item.
                    listener.onItemSelected(currentItem);
                }
                break;
        }
        return true;
    }
}
