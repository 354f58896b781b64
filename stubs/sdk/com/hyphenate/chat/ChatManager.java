// Stand-in for the Easemob helpdesk SDK's ChatManager: no chat server; conversations are kept in memory. A sent
// message is stored in its conversation and reported sent when a user is logged in (callback onSuccess, message
// listeners onMessageSent), or failed when nobody is (error 201). No agent ever answers: receiveMessage, a stand-in
// only method, makes a message arrive as if from the server (stored unread, listeners' onMessage/onCmdMessage).
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    public static final int ERROR_USER_NOT_LOGIN = 201;

    private final ChatClient client;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    ChatManager(ChatClient client) {
        this.client = client;
    }

    public void addMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with this peer, made empty when there is none yet. */
    public Conversation getConversation(String username) {
        String key = username == null ? "" : username;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public Map<String, Conversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    public void deleteConversation(String username, boolean deleteMessages) {
        conversations.remove(username == null ? "" : username);
    }

    public void markAllConversationsAsRead() {
        for (Conversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Stores a message in its conversation (the recipient's for a sent one, the sender's for a received one). */
    public void saveMessage(Message message) {
        conversationOf(message).add(message);
    }

    public void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public void sendMessage(Message message, Callback callback) {
        if (message.getFrom() == null) {
            message.setFrom(client.currentUserName());
        }
        message.setStatus(Message.Status.INPROGRESS);
        if (message.getType() != Message.Type.CMD) {
            saveMessage(message);
        }
        Callback statusCallback = message.getMessageStatusCallback();
        if (!client.isLoggedInBefore()) {
            message.setStatus(Message.Status.FAIL);
            if (callback != null) {
                callback.onError(ERROR_USER_NOT_LOGIN, "user not login");
            }
            if (statusCallback != null) {
                statusCallback.onError(ERROR_USER_NOT_LOGIN, "user not login");
            }
            for (MessageListener listener : new ArrayList<>(listeners)) {
                listener.onMessageStatusUpdate();
            }
            return;
        }
        message.setStatus(Message.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
        if (statusCallback != null) {
            statusCallback.onSuccess();
        }
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageSent();
        }
    }

    public void resendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * Stand-in only: a message arrives from the server. A received message is stored unread in the sender's
     * conversation and the listeners get onMessage; a command message is not stored and they get onCmdMessage.
     */
    public void receiveMessage(Message message) {
        List<Message> arrived = Collections.singletonList(message);
        message.setStatus(Message.Status.SUCCESS);
        if (message.getType() == Message.Type.CMD) {
            for (MessageListener listener : new ArrayList<>(listeners)) {
                listener.onCmdMessage(arrived);
            }
            return;
        }
        message.unread = true;
        saveMessage(message);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(arrived);
        }
    }

    /** Binds the visitor to a helpdesk channel; without a server there is nothing to set up. */
    public void bindChat(String serviceImNumber) {
    }

    public void unbindChat() {
    }

    void unloadHistory() {
        for (Conversation conversation : conversations.values()) {
            conversation.unloadHistory();
        }
    }

    private Conversation conversationOf(Message message) {
        return getConversation(message.direct() == Message.Direct.SEND ? message.getTo() : message.getFrom());
    }
}
