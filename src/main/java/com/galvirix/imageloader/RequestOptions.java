/*
 * Holds every setting loadWithListener reads for one image load: load type, animation, caching,
 * priority, placeholders, thumbnails, transformations, target and cache key. Instances come only
 * from RequestOptionsBuilder.build, which copies the builder's fields, and with no setters a built
 * value does not change. To derive a variant, toBuilder copies an instance back into a new
 * builder; RequestPresets layers settings on createSourceOptions this way. Targets and the
 * animator are shared by reference between copies. Builder defaults are cross-fade, disk strategy
 * ALL, priority HIGH and filter color 90; everything else starts null, false or zero.
 */
package com.galvirix.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class RequestOptions {

    /**
     * 默认效果
     */
    public static final int TYPE_CROSS_FADE = 0;

    /**
     * 不需要效果
     */
    public static final int TYPE_DONT_ANIMATE = 1;

    /**
     * The constructor always overwrites this initializer with the builder's value, so the
     * builder's default is the one that counts.
     */
    private int transitionType = RequestOptions.TYPE_CROSS_FADE;

    /**
     * 加载中显示的图片
     */
    private Integer placeholderId;

    /**
     * 加载错误显示的图片
     */
    private Integer errorId;

    /**
     * 是否作为Drawable进行加载
     */
    private boolean asDrawable;

    /**
     * 图片大小
     */
    private int sizeHint;

    /**
     * 图片尺寸
     */
    private Size size;

    /**
     * 是否作为Gif进行加载
     */
    private boolean asGif;

    /**
     * 是否作为Bitmap进行加载
     */
    private boolean asBitmap;

    /**
     * 是否跳过内存缓存
     */
    private boolean skipMemoryCache;

    /**
     * 缓存策略
     */
    private DiskCacheStrategy diskCacheStrategy;

    /**
     * 优先级
     */
    private Priority priority;

    /**
     * 缩略图
     */
    private float thumbnailMultiplier;

    /**
     * 缩略图Url
     */
    private String thumbnailUrl;

    /**
     * Receives the loaded bitmap instead of the ImageView when set; applyDefaultsAndInto checks it
     * before the next three targets.
     */
    private SimpleTarget<Bitmap> bitmapTransformation;

    /**
     * Second-choice target, used only if bitmapTransformation is null; its type fixes the resource
     * as a GlideDrawable.
     */
    private ViewTarget<? extends View, com.bumptech.glide.load.resource.drawable.GlideDrawable> transition;

    /**
     * Third-choice target, a notification target, used only when the two above are null.
     */
    private com.bumptech.glide.request.target.NotificationTarget animation;

    /**
     * Last alternative target, an app widget target; the ImageView is used only if this is null
     * too.
     */
    private com.bumptech.glide.request.target.AppWidgetTarget animationFactory;

    /**
     * 加载资源不存在时显示的图片
     */
    private Integer fallbackId;

    /**
     * ViewAnimator
     */
    private com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator viewAnimator;

    /**
     * 圆图裁剪
     */
    private boolean circleCrop;

    /**
     * 模糊处理
     */
    private boolean blur;

    /**
     * 灰度处理
     */
    private boolean grayscale;

    /**
     * 圆角处理
     */
    private boolean roundedCorners;

    /**
     * 颜色过滤
     */
    private boolean colorFilter;

    /**
     * 过滤颜色值
     */
    private int filterColor;

    /**
     * 标识
     */
    private String cacheKey;

    /**
     * Private, so the builder is the only way to create an instance. All 26 fields are copied, so
     * later builder changes do not reach this instance.
     */
    private RequestOptions(RequestOptionsBuilder builder) {
        this.placeholderId = builder.placeholderId;
        this.errorId = builder.errorId;
        this.asDrawable = builder.asDrawable;
        this.sizeHint = builder.sizeHint;
        this.size = builder.size;
        this.asGif = builder.asGif;
        this.asBitmap = builder.asBitmap;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.thumbnailMultiplier = builder.thumbnailMultiplier;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.bitmapTransformation = builder.bitmapTransformation;
        this.transition = builder.transition;
        this.animation = builder.animation;
        this.animationFactory = builder.animationFactory;
        this.fallbackId = builder.fallbackId;
        this.viewAnimator = builder.viewAnimator;
        this.priority = builder.priority;
        this.roundedCorners = builder.roundedCorners;
        this.circleCrop = builder.circleCrop;
        this.blur = builder.blur;
        this.grayscale = builder.grayscale;
        this.colorFilter = builder.colorFilter;
        this.filterColor = builder.filterColor;
        this.cacheKey = builder.cacheKey;
        this.transitionType = builder.transitionType;
    }

    /**
     * Lets presets change a few fields of an existing value; options must be non-null. All 26
     * fields are copied, so building the result unchanged gives equal settings.
     */
    public static RequestOptionsBuilder toBuilder(final RequestOptions options) {
        final RequestOptionsBuilder builder = new RequestOptionsBuilder();
        builder.placeholderId = options.placeholderId;
        builder.errorId = options.errorId;
        builder.asDrawable = options.asDrawable;
        builder.sizeHint = options.sizeHint;
        builder.size = options.size;
        builder.transitionType = options.transitionType;
        builder.asGif = options.asGif;
        builder.asBitmap = options.asBitmap;
        builder.skipMemoryCache = options.skipMemoryCache;
        builder.diskCacheStrategy = options.diskCacheStrategy;
        builder.thumbnailMultiplier = options.thumbnailMultiplier;
        builder.thumbnailUrl = options.thumbnailUrl;
        builder.bitmapTransformation = options.bitmapTransformation;
        builder.transition = options.transition;
        builder.animation = options.animation;
        builder.animationFactory = options.animationFactory;
        builder.fallbackId = options.fallbackId;
        builder.viewAnimator = options.viewAnimator;
        builder.circleCrop = options.circleCrop;
        builder.blur = options.blur;
        builder.grayscale = options.grayscale;
        builder.roundedCorners = options.roundedCorners;
        builder.colorFilter = options.colorFilter;
        builder.filterColor = options.filterColor;
        builder.cacheKey = options.cacheKey;
        builder.priority = options.priority;
        return builder;
    }

    /**
     * Null means no placeholder. A 0 from the presets is still non-null and is passed to Glide.
     */
    public Integer getPlaceholderId() {
        return placeholderId;
    }

    /**
     * Null or 0 means loadWithListener's catch block shows no error image.
     */
    public Integer getErrorId() {
        return errorId;
    }

    /**
     * Consulted only when neither asGif nor asBitmap is set.
     */
    public boolean isAsDrawable() {
        return asDrawable;
    }

    public int getSizeHint() {
        return sizeHint;
    }

    /**
     * Null leaves the size to the target; otherwise width and height override it.
     */
    public Size getSize() {
        return size;
    }

    /**
     * Only TYPE_CROSS_FADE animates; every other value, not just TYPE_DONT_ANIMATE, disables
     * animation.
     */
    public int getTransitionType() {
        return transitionType;
    }

    /**
     * Takes precedence over asBitmap and asDrawable, and GIF loads skip every transformation flag.
     */
    public boolean isAsGif() {
        return asGif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    /**
     * When non-null, this URL is loaded as a bitmap thumbnail and the request goes straight into
     * the ImageView.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public SimpleTarget<Bitmap> getBitmapTransformation() {
        return bitmapTransformation;
    }

    public ViewTarget<? extends View, com.bumptech.glide.load.resource.drawable.GlideDrawable> getTransition() {
        return transition;
    }

    public com.bumptech.glide.request.target.NotificationTarget getAnimation() {
        return animation;
    }

    public com.bumptech.glide.request.target.AppWidgetTarget getAnimationFactory() {
        return animationFactory;
    }

    /**
     * Ignored when a viewAnimator is set.
     */
    public Integer getFallbackId() {
        return fallbackId;
    }

    public com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator getViewAnimator() {
        return viewAnimator;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    /**
     * At most one transformation applies, and only on bitmap loads; blur comes first, then
     * circleCrop, grayscale, roundedCorners and colorFilter.
     */
    public boolean isBlur() {
        return blur;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public boolean isColorFilter() {
        return colorFilter;
    }

    /**
     * Passed to ColorFilterTransformation only when colorFilter is set.
     */
    public int getFilterColor() {
        return filterColor;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Mutable collector of the same fields. Each setter returns this for chaining, and build can
     * be called repeatedly, each call making an independent snapshot.
     */
    public static class RequestOptionsBuilder {
        private Integer placeholderId;
        private Integer errorId;
        private boolean asDrawable;
        private int sizeHint;
        private Size size;
        private int transitionType = RequestOptions.TYPE_CROSS_FADE;
        private boolean asGif;
        private boolean asBitmap;
        private boolean skipMemoryCache;
        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        private Priority priority = Priority.HIGH;
        private float thumbnailMultiplier;
        private String thumbnailUrl;
        private SimpleTarget<Bitmap> bitmapTransformation;
        private ViewTarget<? extends View, com.bumptech.glide.load.resource.drawable.GlideDrawable> transition;
        private com.bumptech.glide.request.target.NotificationTarget animation;
        private com.bumptech.glide.request.target.AppWidgetTarget animationFactory;
        private Integer fallbackId;
        private com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator viewAnimator;
        private boolean circleCrop;
        private boolean blur;
        private boolean grayscale;
        private boolean roundedCorners;
        private boolean colorFilter;
        private int filterColor = 90;
        private String cacheKey;

        public RequestOptionsBuilder setPlaceholderId(Integer placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public RequestOptionsBuilder setErrorId(Integer errorId) {
            this.errorId = errorId;
            return this;
        }

        public RequestOptionsBuilder setAsDrawable(boolean asDrawable) {
            this.asDrawable = asDrawable;
            return this;
        }

        public RequestOptionsBuilder setSizeHint(int sizeHint) {
            this.sizeHint = sizeHint;
            return this;
        }

        /**
         * Wraps the two ints in a new Size.
         */
        public RequestOptionsBuilder setSize(int width, int height) {
            setSize(new Size(width, height));
            return this;
        }

        public RequestOptionsBuilder setSize(Size size) {
            this.size = size;
            return this;
        }

        /**
         * Any value other than TYPE_CROSS_FADE turns animation off in the loader.
         */
        public RequestOptionsBuilder setTransitionType(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public RequestOptionsBuilder setAsGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        public RequestOptionsBuilder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public RequestOptionsBuilder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * Passing null makes loadWithListener throw at getGlideStrategy, which its catch reduces
         * to at most the error image.
         */
        public RequestOptionsBuilder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * Null fails the same way as a null disk strategy, at getGlidePriority.
         */
        public RequestOptionsBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public RequestOptionsBuilder setThumbnailMultiplier(float thumbnailMultiplier) {
            this.thumbnailMultiplier = thumbnailMultiplier;
            return this;
        }

        public RequestOptionsBuilder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        /**
         * Setting this sends the loaded bitmap to the target instead of the ImageView.
         */
        public RequestOptionsBuilder setBitmapTransformation(SimpleTarget<Bitmap> bitmapTransformation) {
            this.bitmapTransformation = bitmapTransformation;
            return this;
        }

        public RequestOptionsBuilder setTransition(ViewTarget<? extends View, com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
            this.transition = transition;
            return this;
        }

        public RequestOptionsBuilder setAnimation(com.bumptech.glide.request.target.NotificationTarget animation) {
            this.animation = animation;
            return this;
        }

        public RequestOptionsBuilder setAnimationFactory(com.bumptech.glide.request.target.AppWidgetTarget animationFactory) {
            this.animationFactory = animationFactory;
            return this;
        }

        /**
         * Has no effect when a non-null view animator is also set.
         */
        public RequestOptionsBuilder setFallbackId(Integer fallbackId) {
            this.fallbackId = fallbackId;
            return this;
        }

        public RequestOptionsBuilder setViewAnimator(com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator viewAnimator) {
            this.viewAnimator = viewAnimator;
            return this;
        }

        /**
         * Setting more than one of these transformation flags applies only the first in
         * loadWithListener's order.
         */
        public RequestOptionsBuilder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public RequestOptionsBuilder setBlur(boolean blur) {
            this.blur = blur;
            return this;
        }

        public RequestOptionsBuilder setGrayscale(boolean grayscale) {
            this.grayscale = grayscale;
            return this;
        }

        public RequestOptionsBuilder setRoundedCorners(boolean roundedCorners) {
            this.roundedCorners = roundedCorners;
            return this;
        }

        public RequestOptionsBuilder setColorFilter(boolean colorFilter) {
            this.colorFilter = colorFilter;
            return this;
        }

        public RequestOptionsBuilder setFilterColor(int filterColor) {
            this.filterColor = filterColor;
            return this;
        }

        /**
         * Replaces the model's toString() as the cache key's signature. removeFromCache and
         * getCacheFile find only images loaded without one, by their URL.
         */
        public RequestOptionsBuilder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        /**
         * Copies the current fields, so the builder can keep being changed and built again.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
