package com.rensavio.yuduoduo.base;

import com.rensavio.yuduoduo.base.contract.ImageLoader;

import java.lang.ref.WeakReference;

/**
 * App-wide settings read by the list helpers.
 */
public class AppConfig {

    /**
     * The image loader every new ViewHolder picks up; null until the Application sets it.
     */
    public static WeakReference<ImageLoader> imageLoader;
}
