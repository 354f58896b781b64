// Stand-in for the Easemob helpdesk SDK's Conversation: the messages exchanged with one peer, kept in memory in time
// order. Like the real store, only part of the history is "loaded": after a login only the latest message is, and
// loadMessages brings older ones in, page by page. Unread counts the received messages not yet marked read.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    /** Index in messages of the oldest loaded message. */
    private int loadedFrom;

    /** The loaded messages, oldest first. */
    public List<Message> getAllMessages() {
        return new ArrayList<>(messages.subList(loadedFrom, messages.size()));
    }

    /** Every message of the conversation, loaded or not. */
    public int getAllMsgCount() {
        return messages.size();
    }

    /**
     * Loads up to pageSize messages older than the message startMsgId (older than the newest one stored when
     * startMsgId is null) and returns them, oldest first.
     */
    public List<Message> loadMessages(String startMsgId, int pageSize) {
        int end = startMsgId == null ? messages.size() : indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    public int unreadMessagesCount() {
        int count = 0;
        for (Message message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (Message message : messages) {
            message.unread = false;
        }
    }

    public void markMessageAsRead(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            messages.get(index).unread = false;
        }
    }

    public void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            messages.remove(index);
            if (index < loadedFrom) {
                loadedFrom--;
            }
        }
    }

    /** The stored message with this id (loaded or not), or null; markAsRead marks it read. */
    public Message getMessage(String msgId, boolean markAsRead) {
        int index = indexOf(msgId);
        if (index < 0) {
            return null;
        }
        if (markAsRead) {
            messages.get(index).unread = false;
        }
        return messages.get(index);
    }

    /** Adds a message (once) in time order; a new message is loaded at once. */
    void add(Message message) {
        if (indexOf(message.getMsgId()) >= 0) {
            return;
        }
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).messageTime() > message.messageTime()) {
            at--;
        }
        messages.add(at, message);
        if (at < loadedFrom) {
            loadedFrom = at;
        }
    }

    /** What a fresh login loads: the latest message only. */
    void unloadHistory() {
        loadedFrom = Math.max(0, messages.size() - 1);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId() != null && messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
