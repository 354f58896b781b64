/*
 * Holds shared constants: web view setting keys, request codes, server response codes, cache and
 * preference keys, page addresses, tab names, the service phone text and the app's external
 * storage root. Apart from the four mutable page-address fields, every value is fixed.
 * APP_ROOT_DIR is the only one computed at run time, once, when the class is first loaded.
 */
package com.rensavio.yuduoduo.mine.support;

import android.os.Environment;

import java.io.File;

public final class AppConstants {

    /**
     * Plain string keys. Any code that stores or reads a value under one of them depends on the
     * exact text, so renaming a value cuts off data saved under the old text.
     */
    public static final String WEBVIEW_TITLE_KEY = "webview_title";
    public static final String WEBVIEW_ZOOMABLE_KEY = "webview_zoomable";
    public static final String WEBVIEW_TYPE_KEY = "webview_type";
    public static final String WEBVIEW_PROGRESS_BAR_COLOR_KEY = "webview_probarcolor";
    public static final String WEBVIEW_PROGRESS_BAR_HEIGHT_KEY = "webview_probarheight";
    public static final String WEBVIEW_OPEN_JS_BRIDGE_KEY = "webview_isopenjsbridge";
    public static final String WEBVIEW_INFO_OR_ACT_ID_KEY = "webview_info_or_act_id";
    public static final String WEBVIEW_SHARE_REWARD_ID_KEY = "webview_sharerewardid";
    public static final String WEBVIEW_SHARE_TYPE_KEY = "webview_sharetype";
    public static final String WEBVIEW_FINISH_TO_MAIN_KEY = "webview_is_finish_to_main";
    public static final String WEBVIEW_SCROLL_SCALE_KEY = "webview_is_scroll_scale";
    public static final String WEBVIEW_FORCE_BACK_KEY = "webview_foce_back";
    /**
     * Each request code is named after its own value, so the name says nothing about where it is
     * used. Codes checked against the same incoming result must stay distinct to be told apart.
     */
    public static final int REQUEST_CODE_3512 = 3512;
    public static final int REQUEST_CODE_9691 = 9691;
    public static final String EVALUATION_COMPLETE_ACTION = "EvaluationComplete";
    public static final int REQUEST_CODE_3200 = 3200;
    public static final int REQUEST_CODE_3201 = 3201;
    public static final int REQUEST_CODE_9600 = 9600;
    public static final int REQUEST_CODE_9601 = 9601;
    public static final String LOGIN_FINISH_TO_MAIN_KEY = "login_finish_to_main";
    public static final int REQUEST_CODE_3332 = 3332;
    public static final int REQUEST_CODE_9201 = 9201;
    public static final String BANNER_DATA_KEY = "banner_data";
    /**
     * api请求接口
     */
    public static final String API_HOST_SP_KEY = "api_host_sp_key";
    /**
     * Response codes are compared as strings, so "0000" matches only that exact four-character
     * text and not "0" or the number zero.
     */
    public static final String SUCCESS_CODE = "0000";
    public static final String RESPONSE_CODE_2008 = "2008";

    /**
     * Each INDEX and PICK_MODE constant equals the number in its name.
     */
    public static final int PICK_MODE_ONE = 1;
    public static final int PICK_MODE_TWO = 2;
    public static final int INDEX_ZERO = 0;
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;

    //帮助中心
    public static String HELP_CENTER_URL = "http://mp.portal.example/more/help/helpcenter.shtml?action=close";
    //安全保障
    public static String SECURITY_URL = "http://mp.portal.example/static/security/index.html";
    //关于我们
    public static String ABOUT_URL = "http://mp.portal.example/static/about/index.html";
    public static String SECURITY_OPEN_URL = "http://open.portal.example/Pages/About.aspx?field=security";
    public static final String TAG_AREA_KEY = "tag_area";
    public static final String TAG_RENT_KEY = "tag_rent";
    public static final String TAG_TYPE_KEY = "tag_type";
    public static final String TAG_DISCOUNT_KEY = "tag_discount";
    public static final String TAG_ROOM_KEY = "tag_room";
    public static final String TAG_KEY = "tag_key";
    /**
     * A compile-time constant false: javac drops any block guarded by if (DEBUG_MODE) from the
     * compiled code.
     */
    public static final boolean DEBUG_MODE = false;
    public static final int CLIENT_ID = 1;

    public static class Flags {
        /**
         * KIND_DEFAULT and KIND_ONE share the value 1, so a check against either one also matches
         * the other, and they cannot both be case labels in one switch.
         */
        public static final int KIND_DEFAULT = 1;
        public static final int KIND_ONE = 1;
        public static final int KIND_TWO = 2;
        public static final int KIND_THREE = 3;
        public static final int KIND_FOUR = 4;
        public static final int KIND_FIVE = 5;
    }

    /**
     * 程序文件根目录
     */
    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + "yuduoduo";
    /**
     * 程序默认缓存目录
     */
    public static final String CACHE_DIR_NAME = "rensavio_yuduoduo_cache";
    /**
     * cache key
     */
    public static final String ACTIVITY_CACHE_KEY = "activity_cache",
            RESPONSE_KEY = "response_key",
            FIRST_TIME_KEY = "first_time",
            CACHE_KEY = "cache_key",
            ACCOUNT_CACHE_KEY = "account_cache",
            LAUNCHER_IMAGE_KEY = "launcher_image",
            TOKEN_KEY = "token_key",
            ACCOUNT_DETAIL_KEY = "account_detail",
            JPUSH_MESSAGE_KEY = "jpush_message",
            ACCOUNT_SHOW_KEY = "account_show";
    //call dialog key
    public static final String
            CALL_CONFIRM_MESSAGE="请确认是否拨打400-000-0000？",
            SERVICE_PHONE_NUMBER="400-000-0000";
    /**
     * Tab identifiers, compared by exact text wherever they are read.
     */
    public static final String INDEX_APP_TAB = "Index_APP";
    public static final String WEALTH_TAB = "Wealth";
    public static final String WEBVIEW_URL_KEY = "webview_url";
}
