// Stand-in for the helpdesk easeui UserUtil: shows the sender's name (the agent's, or the current user's) where no
// user-profile provider does; avatars keep what the layout shows.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

public class UserUtil {
    public static void setAgentNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView userNickView) {
        if (userNickView != null) {
            userNickView.setText(message.from());
        }
    }

    public static void setCurrentUserNickAndAvatar(Context context, ImageView userAvatarView, TextView userNickView) {
        if (userNickView != null) {
            userNickView.setText(ChatClient.getInstance().currentUserName());
        }
    }
}
