/*
 * Configures Glide when it builds its singleton: ARGB_8888 decoding, a 250 MiB disk LRU cache in
 * cacheDir, and a memory cache and bitmap pool 20% larger than Glide's computed sizes. The disk
 * cache is kept in the static diskCache so ImageLoaderUtils can look up and delete entries in the
 * same instance Glide writes to.
 */
package com.galvirix.imageloader;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public class ImageLoaderModule implements com.bumptech.glide.module.GlideModule {
    private static final String DEFAULT_CACHE_DIR = "ImageLoader/images";
    /**
     * Set by ImageLoaderUtils.setCacheDir and read in applyOptions, so a change made after Glide
     * has been built does not move the disk cache.
     */
    public static String cacheDir;

    public static com.bumptech.glide.load.engine.cache.DiskCache diskCache;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);

        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = DEFAULT_CACHE_DIR;
        }

        diskCache = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(
                CacheDirUtils.getCacheDir(context.getApplicationContext(), cacheDir), 250 * 1024 * 1024);
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskCache.Factory() {
            @Override
            public com.bumptech.glide.load.engine.cache.DiskCache build() {
                return diskCache;
            }
        });

        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // Example: a computed 20,000,000-byte cache becomes 24,000,000; the int cast drops any
        // fraction.
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache((int) (memoryCacheSize * 1.2)));
        builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool((int) (1.2 * bitmapPoolSize)));
    }

    @Override
    public void registerComponents(Context context, Glide registry) {

    }
}
