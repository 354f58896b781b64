// Stand-in for JPush's custom notification builder: nothing is pushed, so no notification is built from its layout.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
    }
}
