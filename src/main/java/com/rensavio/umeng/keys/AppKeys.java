/*
 * Holds string constants: the key AppUtils uses to look up the analytics channel, and credentials
 * for the WEIXIN, QQ and SINA platforms. initWithPlatforms registers the WEIXIN and SINA ones.
 */
package com.rensavio.umeng.keys;

public class AppKeys {
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
}
