package com.galvirix.common.base;

/**
 * Minimal view contract; text meant for the user is passed in through onMessage.
 */
public interface BaseView {

    /**
     * show message
     *
     * @param message the msg showed
     */
    void onMessage(String message);
}
