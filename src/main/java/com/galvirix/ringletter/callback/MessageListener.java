package com.galvirix.ringletter.callback;

import com.hyphenate.chat.Message;

/**
 * Message events for a chat; shouldIntercept is asked about each single message.
 */
public interface MessageListener {
    /**
     * 收到新消息
     */
    void onMessageReceived(Message message);

    void onTextReceived(String text);

    /**
     * 发送新消息
     */
    void onMessageSent(Message message);

    /**
     * 是否需要拦截该条消息
     *
     * @param message 被拦截的单条消息
     * @return true:拦截， false:不拦截
     */
    boolean shouldIntercept(Message message);
}
