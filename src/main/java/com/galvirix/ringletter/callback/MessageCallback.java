/*
 * Callback for receiving chat messages. onMessage is abstract, so every subclass must handle each
 * incoming Message, while the start, error and warning hooks remain optional no-ops.
 */
package com.galvirix.ringletter.callback;

import com.hyphenate.chat.Message;

public abstract class MessageCallback{
    /**
     * 开始登陆
     */
    protected void onStart() {
    }

    /**
     * 处理错误代码
     */
    protected void onError(int errorCode, String errorMessage) {
    }

    /**
     * 收到消息
     */
    protected abstract void onMessage(Message message) ;

    /**
     * 处理警告代码
     */
    protected void onWarning(int warningCode, String warningMessage) {
    }
}
