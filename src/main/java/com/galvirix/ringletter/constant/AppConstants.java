/*
 * Holds app-wide constants: service credentials, the tenants API base URL, a network timeout, a
 * debug flag, push-service ids, and a preferences file name with its keys.
 */
package com.galvirix.ringletter.constant;

public class AppConstants {
    public static final String easemobAppKey = "YOUR_EASEMOB_APP_KEY";
    public static final String tenantId = "YOUR_TENANT_ID";
    public static final String kefuImId = "YOUR_KEFU_IM_ID";

    public static final String tenantsBaseUrl = "http://kefu.easemob.com/v1/Tenants/";
    /**
     * Embeds tenantId, and the concatenation happens when the class initializes.
     */
    public static final String greetingsPath = tenantId + "/robots/visitor/greetings/app";

    /**
     * Timeout, measured in seconds.
     */
    public static final int timeoutSeconds = 60;
    public static final boolean isDebug = false;

    public static final String miPushAppId = "YOUR_MI_PUSH_APP_ID";
    public static final String miPushAppKey = "YOUR_MI_PUSH_APP_KEY";

    /**
     * The keys that follow label individual values stored under this preferences name.
     */
    public static final String preferencesName = "ring_letter";
    public static final String accountKey = "account";
    public static final String passwordKey = "password";
    public static final String guestKey = "isguest";
    public static final String houseTrackBeanKey = "house_track_bean";
    public static final String avatarKey = "avatar";
    public static final String phoneKey = "phone";
    public static final String realPhoneKey = "realphone";
    public static final String welcomeMenuKey = "welcome_menu";
}
