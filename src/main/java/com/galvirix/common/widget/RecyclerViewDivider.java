/*
 * Reserves a gap of the divider's thickness after every item through getItemOffsets, then onDraw
 * paints a rectangle in the paint colour into that gap for each child currently laid out.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line after every item of a RecyclerView: below each item for a vertical list, to the right of
 * each item for a horizontal one. Thickness and colour are resource ids.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public RecyclerViewDivider(Context context, int orientation, int sizeRes, int colorRes) {
        this.orientation = orientation;
        // The dimension resource is converted to whole pixels.
        size = context.getResources().getDimensionPixelSize(sizeRes);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than vertical is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space, so the first item has no line above it and the last
            // item still has one below.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only attached children are drawn, so the lines scroll along with their items.
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                // A column size pixels wide starting after the right margin: child right 200,
                // margin 8, size 2 gives 208 to 210.
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
