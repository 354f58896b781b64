/*
 * Wraps MobclickAgent's static calls in one static facade for page, event, sign-in and process
 * tracking. init stores the context in appContext and sets the normal scenario type. flushEvents
 * and onKillProcess read that stored context, so init must run before them. The event methods that
 * build their own label map always add the app's channel, taken from AppUtils.getAppSource with
 * AppKeys.CHANNEL_KEY. The map and label variants pass the caller's data through unchanged.
 */
package com.rensavio.umeng.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galvirix.common.utils.AppUtils;
import com.rensavio.umeng.keys.AppKeys;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalytics {
    /**
     * Set only by init. It stays null until then, and flushEvents and onKillProcess pass it to
     * MobclickAgent as it is.
     */
    private static Context appContext;

    /**
     * 初始化
     * @param context 上下文
     * @param type 未使用
     */
    public static void init(Context context, int type) {
        appContext = context;
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void onResume(Activity context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Activity context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Activity context, String eventId) {
        // A fresh map is built on each call, so entries never carry over from one event to the
        // next.
        Map<String, String> label = new HashMap<>();
        label.put("channel", AppUtils.getAppSource(context, AppKeys.CHANNEL_KEY));
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEventWithValue(Activity context, String eventId, String key, String value) {
        Map<String, String> label = new HashMap<>();
        label.put("channel", AppUtils.getAppSource(context, AppKeys.CHANNEL_KEY));
        // A null or empty key skips the extra entry, leaving only channel. For example, key "tab"
        // with value "home" gives {channel=..., tab=home}. A key of "channel" replaces the channel
        // value.
        if (!TextUtils.isEmpty(key)) {
            label.put(key, value);
        }
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEventWithMap(Activity context, String eventId, Map<String, String> value){
        // The caller's map is sent as given, with no channel entry added.
        MobclickAgent.onEvent(context, eventId, value);
    }

    public static void onEventWithLabel(Activity context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void flushEvents() {
        MobclickAgent.flush(appContext);
    }

    /**
     * 界面开始
     * @param pageName 界面的名字
     */
    public static void onPageStart(String pageName){
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onProfileSignIn(String userID) {
        MobclickAgent.onProfileSignIn(userID);
    }

    public static void onProfileSignInWithId(String provider, String ID) {
        MobclickAgent.onProfileSignIn(provider, ID);
    }

    public static void onKillProcess() {
        MobclickAgent.onKillProcess(appContext);
    }

    public static void setLogEnabled(boolean enable) {
        MobclickAgent.setDebugMode(enable);
    }
}
