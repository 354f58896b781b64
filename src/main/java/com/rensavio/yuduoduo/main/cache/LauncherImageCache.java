/*
 * Lazily created, process-wide holder of a DiskCache in the "rensavio_yuduoduo_cache" directory,
 * used to save and reload the launcher image list under the key "launcher_image". The list is read
 * back as a string and parsed by JsonUtils into LauncherImageBean objects.
 */
package com.rensavio.yuduoduo.main.cache;

import android.text.TextUtils;

import com.galvirix.common.cache.DiskCache;
import com.galvirix.common.utils.JsonUtils;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.bean.LauncherImageBean;

import java.util.List;

/**
 * 应用缓存管理器
 *  单例模式
 *  1、双重检查，加锁
 *  2、私有的构造函数，不允许外部实例化
 */

public class LauncherImageCache {

    /**
     * volatile lets the double-checked getInstance see a fully built instance without taking the
     * lock on every call.
     */
    private static volatile LauncherImageCache instance;
    private static DiskCache cache;

    private LauncherImageCache(){
        cache = new DiskCache(AppContext.getInstance(), DiskCache.getCacheDir(AppContext.getInstance(), "rensavio_yuduoduo_cache"));
    }

    public static LauncherImageCache getInstance(){
        if(instance == null){
            synchronized (LauncherImageCache.class){
                if(instance == null){
                    instance = new LauncherImageCache();
                }
            }
        }
        return instance;
    }

    public void saveLauncherImages(List<LauncherImageBean> list){
        cache.put("launcher_image", list);
    }

    /**
     * Returns null when nothing is stored or the stored string is empty.
     */
    public List<LauncherImageBean> getLauncherImages(){
        if(cache != null){
            String data = cache.getString("launcher_image");
            if(!TextUtils.isEmpty(data))
                return JsonUtils.jsonToArrayList(data, LauncherImageBean.class);
            else
                return null;
        }else{
            return null;
        }
    }
}
