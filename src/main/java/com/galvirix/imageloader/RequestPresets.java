/*
 * Factory methods for common RequestOptions, each call returning a new instance. Most start from
 * createSourceOptions: cross-fade, bitmap, SOURCE disk cache, HIGH priority and the given
 * placeholder and error ids. They then use toBuilder to switch off memory and disk caching and add
 * one more setting. createOptions and createPlaceholderOptions build from a fresh builder instead.
 */
package com.galvirix.imageloader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class RequestPresets {

    public static RequestOptions createAnimatedOptions() {
        final com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator viewAnimator = new com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator() {
            @Override
            public void animate(View view) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -500, 0);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 1);
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view, "translationY", 0, -2000, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                // translationX runs first, then rotation together with the alpha fade, then
                // translationY. setDuration gives each child 5000 ms, so the three stages take
                // about 15 seconds.
                animatorSet.play(objectAnimator2).with(objectAnimator3).after(objectAnimator).before(objectAnimator4);
                animatorSet.setDuration(5000);
                animatorSet.start();
            }
        };

        // asGif overrides the asBitmap inherited from createSourceOptions, so this is an uncached
        // GIF load using the animator above.
        return RequestOptions.toBuilder(createSourceOptions(0, 0))
                .setViewAnimator(viewAnimator)
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .setAsGif(true)
                .build();
    }

    /**
     * The first argument becomes the placeholder id passed to createSourceOptions, not a fallback
     * id.
     */
    public static RequestOptions createSizedOptions(int fallbackId, int errorId) {
        return RequestOptions.toBuilder(createSourceOptions(fallbackId, errorId))
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .build();
    }

    public static RequestOptions createNoCacheOptions() {
        return RequestOptions.toBuilder(createSourceOptions(0, 0))
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .build();
    }

    /**
     * keyName is stored as the thumbnail URL, so loadWithListener loads it as a bitmap thumbnail
     * shown while the full image loads.
     */
    public static RequestOptions createKeyedOptions(String keyName, int fallbackId, int errorId) {
        return RequestOptions.toBuilder(createSourceOptions(fallbackId, errorId))
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .setThumbnailUrl(keyName)
                .build();
    }

    /**
     * 0.7 adds a thumbnail at 70% of full size.
     */
    public static RequestOptions createFadedOptions(int fallbackId, int errorId) {
        return RequestOptions.toBuilder(createSourceOptions(fallbackId, errorId))
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .setThumbnailMultiplier(0.7f)
                .build();
    }

    public static RequestOptions createGifOptions() {
        return RequestOptions.toBuilder(createSourceOptions(0, 0))
                .setAsGif(true)
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .build();
    }

    /**
     * Same as createOptions(false), which uses SOURCE disk caching.
     */
    public static RequestOptions createDefaultOptions() {
        return createOptions(false);
    }

    /**
     * No animation, and the placeholder and error ids stay null, unlike the 0 the source presets
     * pass.
     */
    public static RequestOptions createOptions(boolean skipDiskCache) {
        RequestOptions.RequestOptionsBuilder builder = new RequestOptions.RequestOptionsBuilder();
        builder.setTransitionType(RequestOptions.TYPE_DONT_ANIMATE);
        builder.setPriority(Priority.HIGH);
        builder.setAsBitmap(true);

        if (skipDiskCache) {
            builder.setDiskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            builder.setDiskCacheStrategy(DiskCacheStrategy.SOURCE);
        }

        return builder.build();
    }

    /**
     * Both ids are autoboxed, so 0 yields a non-null Integer that loadWithListener still passes to
     * placeholder and error.
     */
    public static RequestOptions createSourceOptions(int placeholderId, int errorId) {
        RequestOptions.RequestOptionsBuilder builder = new RequestOptions.RequestOptionsBuilder();
        // 默认动画
        builder.setTransitionType(RequestOptions.TYPE_CROSS_FADE);
        // Load as Bitmap
        builder.setAsBitmap(true);
        // Placeholders
        builder.setPlaceholderId(placeholderId);
        builder.setErrorId(errorId);
        // Disk Cache Settings
        builder.setDiskCacheStrategy(DiskCacheStrategy.SOURCE);
        builder.setPriority(Priority.HIGH);
        return builder.build();
    }

    /**
     * Like createSourceOptions but with switchable disk caching: true selects NONE, false selects
     * SOURCE.
     */
    public static RequestOptions createPlaceholderOptions(boolean skipDiskCache,
                                                          int placeholderId,
                                                          int errorId) {
        RequestOptions.RequestOptionsBuilder builder = new RequestOptions.RequestOptionsBuilder();
        // 默认动画
        builder.setTransitionType(RequestOptions.TYPE_CROSS_FADE);
        // Load as Bitmap
        builder.setAsBitmap(true);
        // Placeholders
        builder.setPlaceholderId(placeholderId);
        builder.setPlaceholderId(placeholderId);
        builder.setErrorId(errorId);
        // Disk Cache Settings
        if (skipDiskCache) {
            builder.setDiskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            builder.setDiskCacheStrategy(DiskCacheStrategy.SOURCE);
        }

        builder.setPriority(Priority.HIGH);
        return builder.build();
    }
}
