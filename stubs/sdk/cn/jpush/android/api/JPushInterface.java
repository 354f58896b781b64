// Stand-in for the JPush SDK entry point: no push server; a registration id is made once per install and kept
// in SharedPreferences. Nothing is pushed, so notification builders are not kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stub";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void setDebugMode(boolean debug) {
    }

    /** Registers this install: the registration id is made now if it does not exist yet. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The same id for the life of the install (it lives in the app's SharedPreferences). */
    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            preferences.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
    }
}
