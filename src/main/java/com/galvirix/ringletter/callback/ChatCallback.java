/*
 * Base class for login and chat-session callbacks. Every hook (start, error, warning, welcome
 * menu, login success) has an empty body, so a subclass overrides only the events it cares about.
 */
package com.galvirix.ringletter.callback;

import com.galvirix.ringletter.bean.WelcomeMenuBean;

public abstract class ChatCallback {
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
     * 显示欢迎菜单
     */
    protected void onWelcomeMenu(WelcomeMenuBean welcomeMenu) {
    }

    /**
     * 显示客服聊天界面
     */
    protected void onLogin(String account, String senderId) {
    }

    /**
     * 处理警告代码
     */
    protected void onWarning(int warningCode, String warningMessage) {
    }
}
