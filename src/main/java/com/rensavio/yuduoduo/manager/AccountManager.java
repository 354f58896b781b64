package com.rensavio.yuduoduo.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvirix.ringletter.callback.ChatHelper;
import com.google.gson.Gson;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;

/**
 * The signed-in account, kept in SharedPreferences: the user returned at login, its open id, user
 * id, phone and avatar, the JPush registration id, the unread push counts and a few flags.
 */
public class AccountManager {

    private static final String PREFS = "account";
    private static final String KEY_USER = "user";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_AVATAR = "avatar_url";
    private static final String KEY_HAVE_PWD = "have_pwd";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_CODE_SEND_TIME = "code_send_time";
    private static final String KEY_RESET_CODE_TIME = "reset_code_time";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_MAJORDOMO = "majordomo";
    private static final String KEY_BILL_COUNT = "bill_count";
    private static final String KEY_RECOM_HOUSE_COUNT = "recom_house_count";
    private static final String KEY_EVENTS_COUNT = "events_count";

    private static AccountManager instance;

    protected AccountManager() {
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the user of a login; its open id and avatar become the session's. Another user's
     * chat session (a guest's too) is ended, so the next chat logs in with this user's account.
     */
    public void saveUser(UserBean user) {
        if (!TextUtils.equals(getUserId(), user.getUserID())) {
            ChatHelper.getInstance().logout(true);
        }
        prefs().edit()
                .putString(KEY_USER, new Gson().toJson(user))
                .putString(KEY_OPEN_ID, user.getYXEOpenId())
                .putString(KEY_AVATAR, user.getHeadPortrait())
                .apply();
    }

    private UserBean getUser() {
        String json = prefs().getString(KEY_USER, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
    }

    public boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(getOpenId());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Always false: nothing in the app runs a login outside LoginActivity.
     */
    public boolean isLoginInProgress() {
        return false;
    }

    public boolean isWechatLogin() {
        UserBean user = getUser();
        return user != null && !TextUtils.isEmpty(user.getWXOpenid());
    }

    public String getOpenId() {
        return prefs().getString(KEY_OPEN_ID, "");
    }

    public void saveOpenId(String openId) {
        prefs().edit().putString(KEY_OPEN_ID, openId).apply();
    }

    public String getUserId() {
        UserBean user = getUser();
        return user == null ? "" : user.getUserID();
    }

    /**
     * The account has no name of its own; the phone number stands for it.
     */
    public String getUserName() {
        return getPhone();
    }

    public String getPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    public void savePhone(String phone) {
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    public String getAvatarUrl() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public void saveAvatarUrl(String url) {
        prefs().edit().putString(KEY_AVATAR, url).apply();
    }

    public boolean hasPassword() {
        return prefs().getBoolean(KEY_HAVE_PWD, false);
    }

    public void setHavePwd(boolean havePwd) {
        prefs().edit().putBoolean(KEY_HAVE_PWD, havePwd).apply();
    }

    public void saveVersionCode(int versionCode) {
        prefs().edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    public String getRegistrationId() {
        return prefs().getString(KEY_REGISTRATION_ID, "");
    }

    public void saveRegistrationId(String registrationId) {
        prefs().edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
    }

    /**
     * When the last login, bind or change-phone SMS code was sent (ms); 0 if never.
     */
    public void setCodeSendTime(long time) {
        prefs().edit().putLong(KEY_CODE_SEND_TIME, time).apply();
    }

    public long getLastAgreementTime() {
        return prefs().getLong(KEY_CODE_SEND_TIME, 0);
    }

    /**
     * When the last reset-password code was sent (ms); 0 if never.
     */
    public void setLastCodeTime(long time) {
        prefs().edit().putLong(KEY_RESET_CODE_TIME, time).apply();
    }

    public long getLastResetTime() {
        return prefs().getLong(KEY_RESET_CODE_TIME, 0);
    }

    public boolean hasLaunchedBefore() {
        return prefs().getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void setGuideShown(boolean shown) {
        prefs().edit().putBoolean(KEY_GUIDE_SHOWN, shown).apply();
    }

    /**
     * True while the Mine tab is switched to the landlord role.
     */
    public boolean isMajordomo() {
        return prefs().getBoolean(KEY_MAJORDOMO, false);
    }

    public void setMajordomo(boolean majordomo) {
        prefs().edit().putBoolean(KEY_MAJORDOMO, majordomo).apply();
    }

    /**
     * Unread pushed bills (PushType 1).
     */
    public int getBillCount() {
        return prefs().getInt(KEY_BILL_COUNT, 0);
    }

    public void setBillCount(int count) {
        prefs().edit().putInt(KEY_BILL_COUNT, count).apply();
    }

    /**
     * Unread pushed recommended houses (PushType 2 to 4).
     */
    public int getRecomHouseCount() {
        return prefs().getInt(KEY_RECOM_HOUSE_COUNT, 0);
    }

    public void setRecomHouseCount(int count) {
        prefs().edit().putInt(KEY_RECOM_HOUSE_COUNT, count).apply();
    }

    /**
     * Unread pushed events (PushType 5).
     */
    public int getEventsCount() {
        return prefs().getInt(KEY_EVENTS_COUNT, 0);
    }

    public void setEventsCount(int count) {
        prefs().edit().putInt(KEY_EVENTS_COUNT, count).apply();
    }

    public void login(Context context) {
        LoginActivity.start(context, false);
    }

    public void startLogin(Activity activity) {
        login(activity);
    }

    /**
     * The server ended the session: the account is dropped and the login screen opened.
     */
    public void reLogin(Context context, boolean finishToMain) {
        logout(context);
        LoginActivity.start(context, finishToMain);
    }

    /**
     * Drops the signed-in user and ends its chat session; the registration id, counts and flags
     * stay.
     */
    public void logout(Context context) {
        ChatHelper.getInstance().logout(true);
        prefs().edit()
                .remove(KEY_USER)
                .remove(KEY_OPEN_ID)
                .remove(KEY_PHONE)
                .remove(KEY_AVATAR)
                .remove(KEY_HAVE_PWD)
                .apply();
    }

    /**
     * Opens the Mine tab of MainActivity over the screens above it; finish also closes activity.
     */
    public void gotoMain(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainActivity.START_FRAGMENT_EXTRA, 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
