package com.rensavio.yuduoduo.application;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.ringletter.callback.ChatHelper;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.BuildConfig;
import com.rensavio.yuduoduo.base.AppConfig;
import com.rensavio.yuduoduo.base.contract.ImageLoader;
import com.rensavio.yuduoduo.location.LocationHelper;

import java.lang.ref.WeakReference;

/**
 * The Application: starts push, share, customer-service chat, the image loader and the first
 * location fix.
 */
public class AppContext extends Application {

    private static AppContext instance;

    /**
     * Push message counters; YddReceiver sets mainCounter from secondaryCounter.
     */
    public static int mainCounter;
    public static int secondaryCounter;

    /**
     * AppConfig keeps only a weak reference, so the loader is held here for the life of the app.
     */
    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void load(@NonNull Context context, @NonNull ImageView imageView, @NonNull String imgUrl) {
            ImageLoaderUtils.load(imageView, imgUrl);
        }
    };

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
        UmengShare.init(this, BuildConfig.DEBUG);
        ChatHelper.getInstance().init(this);
        AppConfig.imageLoader = new WeakReference<>(imageLoader);
        LocationHelper.getInstance().startLocation(this);
    }
}
