// Stand-in for the Easemob helpdesk SDK's ChatClient: no IM server. init keeps the application context (a new
// application starts with no conversations); register records an account in memory, login accepts any non-empty
// account and password (the app's own server made them) except a registered one given another password, and the
// logged-in user is kept in SharedPreferences so isLoggedInBefore survives a restart, as with the real SDK.
// Callbacks are called at once, on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    public static class Options {
        public void setAppkey(String appKey) {
        }

        public void setTenantId(String tenantId) {
        }

        public void setMipushConfig(String appId, String appKey) {
        }
    }

    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_USER_NAME = 101;
    public static final int ERROR_INVALID_PASSWORD = 102;
    public static final int ERROR_USER_ALREADY_EXIST = 203;
    public static final int ERROR_USER_AUTHENTICATION_FAILED = 202;
    private static final String PREFS = "hyphenate_stub";
    private static final String KEY_USER = "user";

    private static final ChatClient INSTANCE = new ChatClient();

    private Context appContext;
    private ChatManager chatManager = new ChatManager(this);
    private final Map<String, String> accounts = new HashMap<>();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        Context application = context.getApplicationContext();
        if (application != appContext) {
            appContext = application;
            chatManager = new ChatManager(this);
            accounts.clear();
        }
        return true;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public ChatManager getChat() {
        return chatManager;
    }

    public void register(String username, String password, Callback callback) {
        if (rejected(username, password, callback)) {
            return;
        }
        if (accounts.containsKey(username)) {
            callback.onError(ERROR_USER_ALREADY_EXIST, "user already exist");
        } else {
            accounts.put(username, password);
            callback.onSuccess();
        }
    }

    public void login(String username, String password, Callback callback) {
        if (rejected(username, password, callback)) {
            return;
        }
        if (accounts.containsKey(username) && !accounts.get(username).equals(password)) {
            callback.onError(ERROR_USER_AUTHENTICATION_FAILED, "invalid password");
        } else {
            preferences().edit().putString(KEY_USER, username).commit();
            chatManager.unloadHistory();
            callback.onSuccess();
        }
    }

    /** Reports the error, and answers true, when the SDK is not initialised or the account or password is empty. */
    private boolean rejected(String username, String password, Callback callback) {
        if (appContext == null) {
            callback.onError(ERROR_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(username)) {
            callback.onError(ERROR_INVALID_USER_NAME, "invalid user name");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "invalid password");
        } else {
            return false;
        }
        return true;
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (appContext != null) {
            preferences().edit().remove(KEY_USER).commit();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUserName() != null;
    }

    public String currentUserName() {
        return appContext == null ? null : preferences().getString(KEY_USER, null);
    }

    public void setPushNickname(String nickname) {
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
