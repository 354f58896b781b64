/*
 * Draws five stars as paths and fills the first round(star) of them. onMeasure sizes the row from
 * starSize and starPadding, and onTouchEvent maps the touch x onto the same layout to pick a star.
 * Drawing and picking share that geometry, so a change to the spacing must keep both in step.
 */
package com.rensavio.yuduoduo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. setStar shows a rating; when clickable, a touch picks the star under the
 * finger (1 to 5) and tells the listener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * ARGB values; the leading FF makes them opaque.
     */
    private static final int FILL_COLOR = 0xFFFFAF27;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    /**
     * Given in dp and turned into pixels once in the constructor; with density 2 a star is 48 px
     * wide and a gap is 16 px.
     */
    private final float starSize;
    private final float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Held between 0 and 5 by setStar.
     */
    private float star;
    private boolean mClickable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        starPadding = 8 * density;
    }

    public void setStar(float star) {
        // Clamps before storing; for example 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps; at density 2 this gives 5*48 + 4*16 = 304 px before the
        // padding.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller size from the parent override the wanted one.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        // Each star and the gap after it form one cell; at density 2 a cell is 64 px, so x = 70
        // past the left padding gives ceil(1.09) = 2, while a touch in the first gap (x = 60)
        // still picks star 1.
        int picked = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starPadding));
        // A touch left of the first star yields 0, and one past the last star yields more than 5;
        // both are pulled back into 1 to 5.
        picked = Math.max(1, Math.min(STAR_COUNT, picked));
        // The int is compared with the float star, so the listener fires only when the picked star
        // changes, not for every move of the finger.
        if (picked != star) {
            setStar(picked);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(picked);
            }
        }
        // Returning true keeps the move events coming, so dragging along the row keeps updating
        // the rating.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            // Rounds instead of filling part of a star: 3.5 fills four stars and 3.4 fills three.
            paint.setColor(i < Math.round(star) ? FILL_COLOR : EMPTY_COLOR);
            // The single shared path is rebuilt for each star, so it has to be drawn before the
            // next build.
            buildStar(left + starSize / 2, getPaddingTop() + starSize / 2, starSize / 2);
            canvas.drawPath(path, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The inner points lie at 0.4 of the outer radius, which sets how deep the star's notches
        // are.
        float inner = outer * 0.4f;
        path.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting at minus 90 degrees so the first point is at
            // the top; even k are tips on the outer radius and odd k are notches on the inner one.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    public interface OnRatingChangeListener {
        /**
         * Gets a float, though touches only ever pass whole numbers from 1 to 5.
         */
        void onRatingChanged(float ratingCount);
    }
}
