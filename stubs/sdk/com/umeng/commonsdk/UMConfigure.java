// Stand-in for Umeng's UMConfigure: no Umeng service; initialisation and logging switches are accepted and do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** There is no test device registry; the answer is empty. */
    public static String[] getTestDeviceInfo(Context context) {
        return new String[0];
    }
}
