package com.galvirix.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Glide transformation that crops the image to the target size (centre crop) and rounds all four
 * corners with the given radius in dp.
 */
public class GlideRoundTransform extends GlideRoundPartTransform {

    public GlideRoundTransform(Context context, int dp) {
        super(context, Resources.getSystem().getDisplayMetrics().density * dp);
    }
}
