// Stand-in for the helpdesk easeui UIProvider: holds the user-profile provider and the notifier, and the chat
// activities currently shown (to tell whether the app is in front).
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

public class UIProvider {

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView userNickView);
    }

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;
    private UserProfileProvider userProfileProvider;
    private Notifier notifier;
    private final List<Activity> activities = new ArrayList<>();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != appContext) {
            appContext = application;
            notifier = new Notifier(application);
            activities.clear();
        }
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean isShowProgress() {
        return true;
    }
}
