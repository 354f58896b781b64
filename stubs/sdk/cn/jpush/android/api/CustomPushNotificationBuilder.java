// Stand-in for JPush's custom notification builder: keeps the layout and view ids a notification would use; nothing is pushed, so none is built.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;

    final int layoutId;
    final int iconViewId;
    final int titleViewId;
    final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
