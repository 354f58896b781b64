// Stand-in for Umeng's PlatformConfig: keeps the platform keys it is given; no platform is contacted.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String sinaAppKey;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sinaAppKey = appKey;
    }
}
