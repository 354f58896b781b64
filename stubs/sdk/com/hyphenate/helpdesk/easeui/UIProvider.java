// Stand-in for the helpdesk easeui UIProvider: holds the user-profile provider and the notifier.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;


public class UIProvider {

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView userNickView);
    }

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;
    private UserProfileProvider userProfileProvider;
    private Notifier notifier;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != appContext) {
            appContext = application;
            notifier = new Notifier(application);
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
    }

    public void popActivity(Activity activity) {
    }

    public boolean isShowProgress() {
        return true;
    }
}
