/*
 * Wraps Glide's disk cache strategies one-to-one, so callers pick one through RequestOptions
 * without touching Glide's enum. loadWithListener turns the chosen constant back into Glide's
 * value with getGlideStrategy. Each constant holds the Glide strategy of the same name.
 */
package com.galvirix.imageloader;

public enum DiskCacheStrategy {
    /**
     * 不缓存到SD卡
     */
    NONE(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE),

    /**
     * 资源的缓存
     */
    SOURCE(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE),

    /**
     * 转化后图片的缓存
     */
    RESULT(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT),

    /**
     * 缓存所有版本的图片
     */
    ALL(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

    private com.bumptech.glide.load.engine.DiskCacheStrategy glideStrategy;

    DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy glideStrategy) {
        this.glideStrategy = glideStrategy;
    }

    public com.bumptech.glide.load.engine.DiskCacheStrategy getGlideStrategy() {
        return glideStrategy;
    }
}
