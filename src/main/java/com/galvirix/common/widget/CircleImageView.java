/*
 * Clips the image to a circle: each draw rebuilds one circular path centred in the view and clips
 * the canvas to it before the ImageView paints.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that shows its picture centre-cropped into a circle.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clip.reset();
        // The radius is the smaller half-side, so a 200 by 100 view gets a circle of radius 50
        // centred at (100, 50).
        clip.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
