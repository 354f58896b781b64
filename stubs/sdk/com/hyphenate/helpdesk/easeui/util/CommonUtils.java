// Stand-in for the helpdesk easeui CommonUtils: the one-line digest of a message (its text, or [图片], [语音]... by type).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

public class CommonUtils {
    public static String getMessageDigest(Message message, Context context) {
        switch (message.getType()) {
            case TXT:
                return message.body() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.body()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    /** The stored message with this id, in any conversation, or null. */
    public static Message findMessage(String msgId) {
        for (Conversation conversation : ChatClient.getInstance().chatManager().getAllConversations().values()) {
            Message message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }
}
