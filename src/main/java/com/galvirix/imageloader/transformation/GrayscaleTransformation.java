/*
 * Reuses ColorFilterTransformation's drawing with a saturation-0 colour matrix and a fixed id, so
 * all instances share one cache key.
 */
package com.galvirix.imageloader.transformation;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Turns the image grey (saturation 0).
 */
public class GrayscaleTransformation extends ColorFilterTransformation {

    public GrayscaleTransformation(Context context) {
        super(context, new ColorMatrixColorFilter(grayscale()), "GrayscaleTransformation()");
    }

    private static ColorMatrix grayscale() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return matrix;
    }
}
