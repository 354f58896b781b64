package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.galvirix.common.R;

/**
 * ImageView that shows its picture centre-cropped into a circle, with an optional ring around it
 * (attributes civ_border_width, civ_border_color).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
        border.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE));
        a.recycle();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2, border);
        }
    }
}
