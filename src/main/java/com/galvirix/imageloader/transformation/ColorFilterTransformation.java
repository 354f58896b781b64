/*
 * Draws the source at its own size through a ColorFilter onto a bitmap taken from Glide's pool or
 * newly created. The public constructor builds a one-colour SRC_ATOP PorterDuff filter. The
 * package constructor takes any filter and id, which lets a subclass such as the grayscale one
 * reuse transform and getId.
 */
package com.galvirix.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Paints the image over with the given colour (SRC_ATOP, so transparency is kept).
 */
public class ColorFilterTransformation extends BitmapTransformation {

    private final ColorFilter filter;
    /**
     * Returned by getId. It must differ between different filters, or Glide would serve the cached
     * result of one for the other.
     */
    private final String id;

    public ColorFilterTransformation(Context context, int color) {
        // The colour's int value is part of the id, so each colour is cached separately.
        this(context, new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), "ColorFilterTransformation(color=" + color + ")");
    }

    /** Draws the image through filter; id names the transformation for Glide's caches. */
    ColorFilterTransformation(Context context, ColorFilter filter, String id) {
        super(context);
        this.filter = filter;
        this.id = id;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(filter);
        // Drawn at 0,0 at full size, so the result matches the source pixel for pixel apart from
        // the filter.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return id;
    }
}
