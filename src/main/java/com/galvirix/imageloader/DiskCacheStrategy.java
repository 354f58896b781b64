package com.galvirix.imageloader;

/**
 * Each constant maps one to one onto a library strategy. The builder defaults to ALL, and the
 * presets use SOURCE or NONE.
 */
public enum DiskCacheStrategy {
    /**
     * 不缓存到SD卡
     */
    NONE(com.bumptech.glide.d.b.c_2.NONE),

    /**
     * 资源的缓存
     */
    SOURCE(com.bumptech.glide.d.b.c_2.SOURCE),

    /**
     * 转化后图片的缓存
     */
    RESULT(com.bumptech.glide.d.b.c_2.RESULT),

    /**
     * 缓存所有版本的图片
     */
    ALL(com.bumptech.glide.d.b.c_2.ALL);

    private com.bumptech.glide.d.b.c_2 glideStrategy;

    DiskCacheStrategy(com.bumptech.glide.d.b.c_2 glideStrategy) {
        this.glideStrategy = glideStrategy;
    }

    public com.bumptech.glide.d.b.c_2 getGlideStrategy() {
        return glideStrategy;
    }
}
