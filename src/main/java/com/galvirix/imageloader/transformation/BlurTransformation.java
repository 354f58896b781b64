/*
 * Glide calls transform with the loaded bitmap, and the result is a new bitmap of the source size
 * divided by sampling. The pixels are copied into an int array, blurred row by row into tmp, then
 * column by column back into pixels, and written back; the two passes together make a square box
 * blur. getId includes both parameters in the cache key.
 */
package com.galvirix.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the image: shrinks it by sampling, then runs a box blur of the given radius over it
 * (horizontal and vertical passes).
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Integer division with a floor of 1, so a 1000x3 source with sampling 4 becomes 250x1.
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        // copy gives a mutable ARGB_8888 bitmap, which setPixels below needs.
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        // Horizontal pass: step 1 walks along a row, and lineStep width jumps to the next row.
        blur(pixels, tmp, width, height, 1, width);
        // Vertical pass: the lines are columns, step width walks down a column, and lineStep 1
        // moves to the next column.
        blur(tmp, pixels, height, width, width, 1);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One box-blur pass over lines of length len; step is the index distance between neighbours. */
    private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window shrinks at the edges. With radius 2, i = 0 averages items 0 to 2, so
                // n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // Unsigned shift, so a fully opaque pixel gives alpha 255 rather than a
                    // negative value.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel is averaged on its own with integer division, then packed back into
                // one ARGB int.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
