/*
 * Shows toasts through one static Toast. Every show first cancels the current toast, then builds a
 * new one, centres it if asked and shows it, so quick repeated calls replace each other rather
 * than queue up.
 */
package com.galvirix.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time: a new one replaces the one showing.
 */
public class ToastUtils {

    /**
     * Shared by all calls; it is null when no toast is being tracked.
     */
    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void shortCenterToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void shortCenterToast(Context context, String msg, int duration) {
        show(context, msg, duration, true);
    }

    private static void show(Context context, String msg, int duration, boolean center) {
        cancel();
        // The application context keeps the static field from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
