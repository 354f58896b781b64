// Stand-in for Umeng's UMImage: an image to share, given by a path/URL or a drawable resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    final String path;
    final int resId;

    public UMImage(Context context, String path) {
        this.path = path;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.path = null;
        this.resId = resId;
    }

    /** The image's path or URL (null for a resource image). */
    @Override
    public String toUrl() {
        return path;
    }
}
