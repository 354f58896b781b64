package com.galvirix.imageloader;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.d.b.b.k;
import com.bumptech.glide.l;
import com.bumptech.glide.m;

public class ImageLoaderModule implements com.bumptech.glide.e.a_2 {
    private static final String DEFAULT_CACHE_DIR = "ImageLoader/images";
    public static String cacheDir;

    public static com.bumptech.glide.d.b.b.a_2 diskCache;

    @Override
    public void a(Context context, m builder) {
        builder.a(com.bumptech.glide.d.a_2.PREFER_ARGB_8888);

        // A null or empty cacheDir falls back to the default. Changing cacheDir after this runs
        // does not move the disk cache built below, but getCacheSize will then measure the new
        // directory.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = DEFAULT_CACHE_DIR;
        }

        // 250 * 1024 * 1024 = 262,144,000 bytes. The instance is kept in a static field so that
        // removeFromCache and getCacheFile can reach it.
        diskCache = com.bumptech.glide.d.b.b.e.a(
                CacheDirUtils.getCacheDir(context.getApplicationContext(), cacheDir), 250 * 1024 * 1024);
        builder.a(new com.bumptech.glide.d.b.b.a_2.a_3() {
            @Override
            public com.bumptech.glide.d.b.b.a_2 a() {
                return diskCache;
            }
        });

        k calculator = new k(context);
        int memoryCacheSize = calculator.a();
        int bitmapPoolSize = calculator.b();
        // Both sizes are set 20% above the calculated values, so 10,000,000 becomes 12,000,000.
        // The int cast drops any fraction.
        builder.a(new com.bumptech.glide.d.b.b.h((int) (memoryCacheSize * 1.2)));
        builder.a(new com.bumptech.glide.d.b.a.f((int) (1.2 * bitmapPoolSize)));
    }

    @Override
    public void a(Context context, l registry) {

    }
}
