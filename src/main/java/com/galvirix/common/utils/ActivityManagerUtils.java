package com.galvirix.common.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The stack of open activities, kept weakly, so the app can be closed as a whole.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    private final Stack<WeakReference<Activity>> activities = new Stack<>();

    public static ActivityManagerUtils getDefault() {
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    /** Removes the entry for the same activity (references are compared by their activity). */
    public void removeActivity(WeakReference<Activity> activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity.get()) {
                activities.remove(i);
            }
        }
    }

    /** Finishes every activity on the stack and empties it. */
    public void exit(Context context) {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
