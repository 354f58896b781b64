/*
 * Sets up the Umeng share and analytics SDKs, and runs WEIXIN authorization and share-board
 * sharing from an Activity. initWithPlatforms must run first: it configures the SDK and platform
 * credentials and stores the static displayList that each share board shows. A share opens the
 * board. Its click callback builds the media for the chosen platform and starts a second
 * ShareAction, whose UMShareListener forwards events to the caller's ShareCallback. The host
 * activity passes its onActivityResult through and calls release. The singleton's iconResId
 * supplies the thumbnail whenever no image path is given.
 */
package com.rensavio.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.ToastUtils;
import com.rensavio.umeng.R;
import com.rensavio.umeng.ShareCallback;
import com.rensavio.umeng.analytics.UmengAnalytics;
import com.rensavio.umeng.callback.AuthCallback;
import com.rensavio.umeng.keys.AppKeys;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;
import java.util.Map;

public class UmengShare {

    /**
     * Thumbnail used when a share has no imagePath. It is instance state, so setIconResId changes
     * it for every later share made through the singleton.
     */
    private int iconResId = R.mipmap.icon_logo;
    /**
     * Created lazily by getInstance. Because the constructor is private, this is the only way to
     * get an instance.
     */
    private static UmengShare instance;
    /**
     * Static and shared by all shares. It stays null until initWithPlatforms runs, and it is the
     * list of platforms every share board offers.
     */
    private static SHARE_MEDIA[] displayList;

    private UmengShare() {

    }

    public static UmengShare getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the first check from each building an instance.
        if (instance == null) {
            synchronized (UmengShare.class) {
                if (instance == null) {
                    instance = new UmengShare();
                }
            }
        }
        return instance;
    }

    public static void init(Context context, boolean isDebug) {
        // Defaults the board to WEIXIN, WEIXIN_CIRCLE and SINA, the three platforms that the share
        // click handlers build media for.
        initWithPlatforms(context, isDebug, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
    }

    public static void initWithPlatforms(Context context, boolean isDebug,
                                         SHARE_MEDIA ... platforms) {
        // 日志
        if (isDebug) {
            UMConfigure.setLogEnabled(true);
        }
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", 1, "");

        UMConfigure.getTestDeviceInfo(context);
        // Registers the WEIXIN and SINA credentials from AppKeys with PlatformConfig before any
        // share or authorization uses them.
        PlatformConfig.setWeixin(AppKeys.WEIXIN_APP_ID, AppKeys.WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo(AppKeys.SINA_APP_KEY, AppKeys.SINA_APP_SECRET, "http://sns.whalecloud.com");
        // Keeps the caller's varargs array itself, not a copy, so later changes to that array show
        // up on the next board. Calling with no platforms stores an empty array.
        displayList = platforms;
        //统计事件
        UmengAnalytics.init(context, 0);
        Config.isJumptoAppStore = true;
        // Obtains the share API for this context during setup, before the first share or
        // authorization; the returned instance is not kept.
        UMShareAPI.get(context);
    }

    public static boolean isWeixinInstalled(Context context) {
        // Scans every installed package for the name com.tencent.mm and returns true at the first
        // match. A null list or no match gives false.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 检测ＡＰＰ是否安装
     */
    private boolean isAppInstalled(Context context, String pakageName){
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That exception is caught below, its stack trace is printed, and the method returns
            // false.
            PackageInfo packageInfo = packageManager.getPackageInfo(pakageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches WEIXIN user info through getPlatformInfo. A new UMShareConfig with
     * isNeedAuthOnGetUserInfo(true) is set on the API first, and the outcome reaches callback
     * through createAuthListener.
     */
    public void authorize(Activity activity, AuthCallback callback) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(shareConfig);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, createAuthListener(callback));
    }

    /**
     * Removes the WEIXIN authorization. The listener only logs each stage under the tag
     * umengwechate, and nothing is reported back to the caller.
     */
    public void logout(Activity activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN,
                new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("umengwechate", "Authorize start");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                LogUtils.e("umengwechate", "Authorize succeed");

            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                LogUtils.e("umengwechate", "Authorize fail");

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                LogUtils.e("umengwechate", "Authorize cancel");

            }
        });
    }

    /**
     * Adapts UMAuthListener to AuthCallback. onStart is only logged; each end state is logged and
     * then forwarded with the platform and SDK code unchanged. callback is used without a null
     * check, so a null callback throws when the first end state arrives.
     */
    public UMAuthListener createAuthListener(final AuthCallback callback) {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("umengwechate", "Authorize start");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                LogUtils.e("umengwechate", "Authorize succeed");
                callback.onComplete(platform, i, map);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                LogUtils.e("umengwechate", "Authorize fail");
                callback.onError(platform, i, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                LogUtils.e("umengwechate", "Authorize cancel");
                callback.onCancel(platform, i);
            }
        };
    }

    /**
     * The host Activity must pass its onActivityResult here so UMShareAPI receives the results of
     * authorization and share flows it started.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * Returns this so the call can be chained after getInstance. The id is used only when a share
     * has no imagePath.
     */
    public UmengShare setIconResId(int resId) {
        iconResId = resId;
        return this;
    }

    public void share(Context context,
                       final String title,
                       final String desc,
                       final String url,
                       final ShareCallback callback) {
        // A null imagePath makes every branch fall back to iconResId for the thumbnail.
        shareWithImage(context, title, desc, null, url, callback);
    }

    public void shareWithImage(Context context,
                               final String title,
                               final String desc,
                               final String imagePath,
                               final String url,
                               final ShareCallback callback
    ) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleVisibility(false).setCancelButtonVisibility(true).setCancelButtonText("取消").setIndicatorVisibility(false).setShareboardBackgroundColor(-1);
        // context must be an Activity, since it is cast here and again in each branch. The board
        // offers displayList, and picking a platform calls onclick, which starts a separate
        // ShareAction for the actual share.
        new ShareAction((Activity) context).setDisplayList(displayList).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform item, SHARE_MEDIA platform) {
                // Both WEIXIN targets get the same web card: url with title, description and a
                // thumbnail from imagePath, or from iconResId compressed as PNG when imagePath is
                // null or empty. Any other platform in displayList matches neither branch, so
                // nothing is shared.
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    if (!TextUtils.isEmpty(imagePath)) {
                        web.setThumb(new UMImage(context, imagePath));
                    } else {
                        UMImage umImage = new UMImage(context, iconResId);
                        ///设置分享到微信缩略图的压缩格式
                        umImage.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(umImage);
                    }
                    web.setDescription(desc);
                    // A new listener is built for each share, so each share reports to the
                    // callback of its own call.
                    new ShareAction((Activity) context).withMedia(web).setPlatform(platform).setCallback(createShareListener(callback)).share();
                } else if (platform == SHARE_MEDIA.SINA) {
                    // If com.sina.weibo is not installed, a toast is shown and onclick returns. No
                    // share starts, and callback gets no event.
                    boolean appInstalled = isAppInstalled(context, "com.sina.weibo");
                    if(!appInstalled) {
                        ToastUtils.show(context,"请先安装微博");
                        return;
                    }
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    UMImage thumb = null;
                    if (!TextUtils.isEmpty(imagePath)) {
                        thumb = new UMImage(context, imagePath);
                        web.setThumb(new UMImage(context, imagePath));
                    } else {
                        thumb = new UMImage(context, iconResId);
                        thumb.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(thumb);
                    }
                    web.setDescription(desc);
                    // SINA receives text and an image rather than the web card. The text is title
                    // followed directly by url with no separator: title "Sale" and url "x/y" give
                    // "Salex/y". The image is thumb.
                    new ShareAction((Activity) context)
                            .withText(title + url)
                            .withMedia(thumb)
                            .setPlatform(platform)
                            .setCallback(createShareListener(callback))
                            .share();
                }


            }
        }).open(config);
    }

    /**
     * Uses the same board as shareWithImage, but WEIXIN gets a mini program card whose page path
     * carries hid and houseId. WEIXIN_CIRCLE and SINA are built exactly as in shareWithImage.
     */
    public void shareMiniProgram(Context context,
                                 final int hid,
                                 final int houseId,
                                 final String title,
                                 final String desc,
                                 final String imagePath,
                                 final String url,
                                 final ShareCallback callback
    ) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleVisibility(false).setCancelButtonVisibility(true).setCancelButtonText("取消").setIndicatorVisibility(false).setShareboardBackgroundColor(-1);
        new ShareAction((Activity) context).setDisplayList(displayList).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform item, SHARE_MEDIA platform) {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    UMMin web = new UMMin(url);
                    if (!TextUtils.isEmpty(imagePath)) {
                        web.setThumb(new UMImage(context, imagePath));
                    } else {
                        UMImage umImage = new UMImage(context, iconResId);
                        ///设置分享到微信缩略图的压缩格式
                        umImage.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(umImage);
                    }
                    web.setTitle(title);
                    web.setDescription(desc);
                    // The path is built from the two ints. For example, hid 3 and houseId 42 give
                    // /pages/details/index?hid=3&houseId=42.
                    web.setPath("/pages/details/index?hid=" + hid + "&houseId=" + houseId);
                    // A fixed string is passed to setUserName, so callers cannot choose it.
                    web.setUserName("YOUR_MINI_PROGRAM_USERNAME");
                    new ShareAction((Activity) context).withMedia(web).setPlatform(platform).setCallback(createShareListener(callback)).share();
                } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    if (!TextUtils.isEmpty(imagePath)) {
                        web.setThumb(new UMImage(context, imagePath));
                    } else {
                        UMImage umImage = new UMImage(context, iconResId);
                        ///设置分享到微信缩略图的压缩格式
                        umImage.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(umImage);
                    }
                    web.setDescription(desc);
                    new ShareAction((Activity) context).withMedia(web).setPlatform(platform).setCallback(createShareListener(callback)).share();
                } else if (platform == SHARE_MEDIA.SINA){
                    // Same install check as shareWithImage: without com.sina.weibo the toast
                    // shows, and no share or callback event follows.
                    boolean appInstalled = isAppInstalled(context, "com.sina.weibo");
                    if(!appInstalled) {
                        ToastUtils.show(context,"请先安装微博");
                        return;
                    }
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    UMImage thumb = null;
                    if (!TextUtils.isEmpty(imagePath)) {
                        thumb = new UMImage(context, imagePath);
                        web.setThumb(new UMImage(context, imagePath));
                    } else {
                        thumb = new UMImage(context, iconResId);
                        thumb.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(thumb);
                    }
                    web.setDescription(desc);
                    new ShareAction((Activity) context)
                            .withText(title + url)
                            .withMedia(thumb)
                            .setPlatform(platform)
                            .setCallback(createShareListener(callback))
                            .share();
                }


            }
        }).open(config);
    }

    /**
     * Wraps callback in a UMShareListener that forwards each of the four events with its platform.
     * Every forward checks for null, so the share methods accept a null callback and the events
     * are then dropped.
     */
    private UMShareListener createShareListener(final ShareCallback callback) {
        return new UMShareListener() {
            /**
             * 分享开始的回调
             *
             * @param platform   平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if(null != callback) callback.onStart(platform);
            }

            /**
             * 分享成功的回调
             *
             * @param platform   平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                if(null != callback) callback.onResult(platform);
            }

            /**
             * 分享失败的回调
             *
             * @param platform   平台类型
             * @param t          错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if(null != callback) callback.onError(platform, t);
            }

            /**
             * 分享取消的回调
             *
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if(null != callback) callback.onCancel(platform);
            }
        };
    }
}
