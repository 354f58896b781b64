/*
 * Draws a circular progress indicator: a light grey ring, an orange arc running clockwise from the
 * top over the progress share, and the percent as centred text. setProgress clamps the value and
 * asks for a redraw. onDraw derives every size from the view's current bounds and the screen
 * density.
 */
package com.galvirix.update.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色圆环上画出进度弧，中间显示百分比。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // The value is clamped to 0 through 100, so 130 shows as 100 and -5 shows as 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        // postInvalidate can be called off the UI thread, for example from a download callback.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float ringWidth = 4 * density;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the stroke width is taken off so the ring fits inside the smaller side. For
        // example, a 100 by 80 px view at density 2 gets an 8 px ring and a radius of 40 - 4 = 36.
        float radius = Math.min(centerX, centerY) - ringWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor("#FF6A2B"));
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A start angle of -90 degrees is the top of the circle. The sweep scales progress to 360
        // degrees, so 25 gives a 90 degree arc.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // drawText places text by its baseline. Shifting down by half of ascent plus descent puts
        // the glyphs' middle on the centre.
        canvas.drawText(progress + "%", centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
