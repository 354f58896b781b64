// Stand-in for Umeng's UMImage: an image to share, given by a path/URL (its toUrl) or a drawable resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, String path) {
        this.url = path;
    }

    public UMImage(Context context, int resId) {
    }
}
