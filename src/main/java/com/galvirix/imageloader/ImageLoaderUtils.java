/*
 * Loads images into views and targets through Glide and manages its caches. The load overloads
 * funnel into loadWithListener, which turns a RequestOptions into a GIF, bitmap or drawable
 * request, adds caching, priority, signature, placeholder and thumbnail settings, and lets
 * applyDefaultsAndInto pick the target. The cache helpers read the static cacheDir and diskCache
 * that ImageLoaderModule sets when Glide builds itself. So setCacheDir only counts if called
 * before that, and removeFromCache and getCacheFile do nothing until then.
 */
package com.galvirix.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galvirix.imageloader.transformation.BlurTransformation;
import com.galvirix.imageloader.transformation.CircleCropTransformation;
import com.galvirix.imageloader.transformation.ColorFilterTransformation;
import com.galvirix.imageloader.transformation.GrayscaleTransformation;
import com.galvirix.imageloader.transformation.RoundedCornersTransformation;

import java.io.File;

public class ImageLoaderUtils {

    /**
     * 设置图片缓存路径
     *
     * @param cacheDir 缓存目录名
     */
    public static void setCacheDir(final String cacheDir) {
        // A null or empty name is ignored, keeping any earlier value or the module's default.
        if (!TextUtils.isEmpty(cacheDir)) {
            ImageLoaderModule.cacheDir = cacheDir;
        }
    }

    /**
     * Glide 默认图片加载方式
     *
     * @param imageView {@link ImageView} 对象
     * @param model     图片数据
     */
    public static void load(@Nullable final ImageView imageView,
                            @Nullable final Object model) {
        load(imageView, model, null);
    }

    /**
     * Glide 图片加载方式，传入加载图片选项
     *
     * @param imageView      {@link ImageView} 对象
     * @param model          图片数据
     * @param requestOptions 图片加载选项
     */
    public static void load(@Nullable final ImageView imageView,
                            @Nullable final Object model,
                            final RequestOptions requestOptions) {
        loadWithListener(imageView, model, requestOptions, null);
    }

    /**
     * Glide 图片加载方式
     *
     * @param imageView      {@link ImageView} 对象
     * @param model          图片数据
     * @param requestOptions 图片加载选项
     * @param listener       图片加载监听
     */
    public static void loadWithListener(@Nullable final ImageView imageView,
                                        @Nullable final Object model,
                                        RequestOptions requestOptions,
                                        final com.bumptech.glide.request.RequestListener listener) {

        // 避免图片加载失败导致程序崩溃
        final Object source = (model == null) ? new Object() : model;
        // A null model has already become a fresh Object, so the signature below still gets a
        // non-null string. Without options the load is a cross-faded bitmap with SOURCE disk
        // caching, HIGH priority, and placeholder and error ids of 0.
        final RequestOptions options =
                (requestOptions == null) ?
                        RequestPresets.createSourceOptions(0, 0) :
                        requestOptions;

        // Every exception inside is caught below and at most swaps in the error image. That
        // includes the NullPointerException that a null imageView raises at getContext.
        try {
            // The branches are checked in the order GIF, bitmap, drawable. If none of the three
            // flags is set, request stays null and the first call after the branches throws into
            // the catch.
            GenericRequestBuilder request = null;
            // Load as GIF
            if (options.isAsGif()) {
                GifTypeRequest requestBuilder = Glide.with(imageView.getContext()).load(source).asGif();
                request = requestBuilder;
                // Any transitionType other than TYPE_CROSS_FADE counts as no animation.
                if (options.getTransitionType() == RequestOptions.TYPE_CROSS_FADE) {
                    requestBuilder.crossFade();
                } else {
                    requestBuilder.dontAnimate();
                }
            }
            // Load as Bitmap
            else if (options.isAsBitmap()) {
                com.bumptech.glide.BitmapTypeRequest builder = Glide.with(imageView.getContext()).load(source).asBitmap();
                request = builder;
                if (options.getTransitionType() == RequestOptions.TYPE_CROSS_FADE) {
                    builder.animate(android.R.anim.fade_in);
                } else {
                    builder.dontAnimate();
                }

                // Only the first set flag in the order blur, circle crop, grayscale, rounded
                // corners, color filter is applied, and only in this bitmap branch; GIF and
                // drawable loads ignore them all.
                if (options.isBlur()) {
                    builder.transform(new com.bumptech.glide.load.Transformation[]{
                            new BlurTransformation(imageView.getContext(), 50, 50)});
                } else if (options.isCircleCrop()) {
                    builder.transform(new com.bumptech.glide.load.Transformation[]{
                            new CircleCropTransformation(imageView.getContext())});
                } else if (options.isGrayscale()) {
                    builder.transform(new com.bumptech.glide.load.Transformation[]{
                            new GrayscaleTransformation(imageView.getContext())});
                } else if (options.isRoundedCorners()) {
                    builder.transform(new com.bumptech.glide.load.Transformation[]{
                            new RoundedCornersTransformation(imageView.getContext(), 8, 8)});
                } else if (options.isColorFilter()) {
                    builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                            new ColorFilterTransformation(imageView.getContext(), options.getFilterColor())});
                }
            }
            // Load as Drawable
            else if (options.isAsDrawable()) {
                DrawableRequestBuilder builder = Glide.with(imageView.getContext()).load(source).centerCrop();
                request = builder;
                if (options.getTransitionType() == RequestOptions.TYPE_CROSS_FADE) {
                    builder.crossFade();
                } else {
                    builder.dontAnimate();
                }
            }

            // Cache and priority
            request.diskCacheStrategy(options.getDiskCacheStrategy().getGlideStrategy())
                    .skipMemoryCache(options.isSkipMemoryCache())
                    .priority(options.getPriority().getGlidePriority());

            // DontAnimate
            if (options.getTransitionType() != RequestOptions.TYPE_CROSS_FADE) {
                request.dontAnimate();
            }

            // Cache Key
            if (options.getCacheKey() != null) {
                request.signature(new com.bumptech.glide.signature.StringSignature(options.getCacheKey()));
            } else {
                request.signature(new com.bumptech.glide.signature.StringSignature(source.toString()));
            }

            // Animations and Placeholders
            if (options.getViewAnimator() != null) {
                request.animate(options.getViewAnimator());
            } else if (options.getFallbackId() != null) {
                request.fallback(options.getFallbackId());
            }

            // Thumbnails
            if (options.getThumbnailMultiplier() > 0) {
                request.thumbnail(options.getThumbnailMultiplier());
            }

            // 加载异常
            if (options.getErrorId() != null) {
                request.error(options.getErrorId());
            }

            // 占位
            if (options.getPlaceholderId() != null) {
                request.placeholder(options.getPlaceholderId());
            }

            // Predefined Size
            if (options.getSize() != null) {
                request.override(options.getSize().getWidth(), options.getSize().getHeight());
            }

            // 监听
            if (listener != null) {
                request.listener(listener);
            }

            // 缩略图Url
            if (options.getThumbnailUrl() != null) {
                request.thumbnail(Glide.with(imageView.getContext()).load(options.getThumbnailUrl()).asBitmap())
                        .into(imageView);
            } else {
                applyDefaultsAndInto(request, options, imageView);
            }
        } catch (Exception e) {
            // 处理异常
            if (imageView != null && options != null
                    && options.getErrorId() != null && options.getErrorId() != 0) {
                // Runs only for a non-null view and a non-zero error id. 0 is not a valid resource
                // id, so presets passing 0 leave the view unchanged.
                imageView.setImageResource(options.getErrorId());
            }
        }
    }

    /**
     * @param request   请求方式
     * @param options   配置参数
     * @param imageView {@link ImageView} 对象
     */
    private static void applyDefaultsAndInto(final GenericRequestBuilder request,
                                             final RequestOptions options,
                                             final ImageView imageView) {

        // Order matters!
        if (options.getBitmapTransformation() != null) {
            // The first non-null target wins, in the order bitmapTransformation, transition,
            // animation, animationFactory. imageView is used only when all four are null, and a
            // later one is ignored when an earlier one is set.
            request.into(options.getBitmapTransformation());
        } else if (options.getTransition() != null) {
            request.into(options.getTransition());
        } else if (options.getAnimation() != null) {
            request.into(options.getAnimation());
        } else if (options.getAnimationFactory() != null) {
            request.into(options.getAnimationFactory());
        } else {
            request.into(imageView);
        }
    }

    /**
     * @param context 上下文
     * @param model   图片数据
     * @param target  目标对象
     */
    public static void loadBitmap(final Context context,
                                  final Object model,
                                  final SimpleTarget<Bitmap> target) {

        // A null model returns without starting a request, so target gets no callback.
        if (model == null) {
            return;
        }

        // No disk caching and no animation; memory caching stays on.
        Glide.with(context)
                .load(model).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate()
                .into(target);
    }

    /**
     * @param model     图片数据
     * @param imageView {@link ImageView} 对象
     * @param listener  图片加载监听
     */
    public static void loadBitmapInto(final Object model,
                                      final ImageView imageView,
                                      final com.bumptech.glide.request.RequestListener<Object, Bitmap> listener) {
        // A null model returns early. imageView must be non-null, as nothing here catches the
        // exception from getContext.
        if (model == null) {
            return;
        }

        Glide.with(imageView.getContext())
                .load(model).asBitmap().priority(Priority.HIGH).dontAnimate().listener(listener)
                .into(imageView);
    }

    /**
     * 暂停图片请求。
     *
     * @param context 上下文
     */
    public static void pauseRequests(final Context context) {
        // Pause and resume act on the request manager for this context, so both calls need the
        // same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复图片请求。
     *
     * @param context 上下文
     */
    public static void resumeRequests(final Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 在子线程中清除磁盘缓存
     */
    public static void clearDiskCache(final Context context) {
        // Glide requires disk-cache clearing off the main thread, so it runs on a new thread and
        // this method returns before clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 清除缓存
     *
     * @param context 上下文
     */
    public static void clearCache(final Context context) {
        // context must be an Activity, or the cast below throws after the disk clear has already
        // started. clearMemory must run on the main thread, hence runOnUiThread.
        clearDiskCache(context);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     * @return 文件缓存大小
     */
    public static synchronized long getCacheSize(final Context context) {
        // A null context yields 0 rather than an exception.
        if (context == null) {
            return 0;
        }

        File cacheDir = CacheDirUtils.getCacheDir(context.getApplicationContext(), ImageLoaderModule.cacheDir);
        long size = 0;
        if (cacheDir != null && cacheDir.exists()) {
            File[] fileList = cacheDir.listFiles();
            if (fileList != null) {
                // Only regular files directly in the directory are summed, and subdirectories are
                // skipped. For example, files of 1000 and 2500 bytes plus one subfolder give 3500.
                for (File file : fileList) {
                    if (!file.isFile()) {
                        continue;
                    }
                    size += file.length();
                }
            }
        }

        return size;
    }

    public static void removeFromCache(Context context, String signature) {
        // Does nothing until ImageLoaderModule has set diskCache, or when signature is null.
        // The source is stored under the model's id followed by the signature; an image loaded by
        // its URL without its own cache key has the URL as both, so signature is given twice.
        // Resized results are keyed by size and transformation too and stay.
        if (ImageLoaderModule.diskCache != null && signature != null) {
            ImageLoaderModule.diskCache.delete(new com.bumptech.glide.signature.StringSignature(signature + signature));
            // Clears every in-memory image, not just this one, so the removed image is not served
            // from memory; Glide needs this on the main thread.
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 取消加载
     *
     * @param view {@link View} 对象
     */
    public static void cancelRequest(View view) {
        // Cancels the view's pending load and releases what Glide holds for it, so the view can be
        // reused.
        Glide.clear(view);
    }

    /**
     * 获取缓存文件
     */
    public static File getCacheFile(String signature) {
        // Returns null until diskCache is set, or when signature is null. The source's key is
        // formed as in removeFromCache.
        if (ImageLoaderModule.diskCache != null && signature != null) {
            // May still return null when nothing is stored under that key.
            return ImageLoaderModule.diskCache.get(new com.bumptech.glide.signature.StringSignature(signature + signature));
        }

        return null;
    }
}
