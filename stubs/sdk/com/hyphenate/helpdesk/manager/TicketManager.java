// Stand-in for the helpdesk SDK's TicketManager (leave-message tickets, comments, work status): there is no
// helpdesk server, so every request reports an error to its callback.
package com.hyphenate.helpdesk.manager;

import com.hyphenate.helpdesk.callback.ValueCallBack;

public class TicketManager {
    public static final int ERROR_NO_SERVER = 2;
    private static final String NO_SERVER = "no helpdesk server";
    private static final TicketManager INSTANCE = new TicketManager();

    public static TicketManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the SDK, which calls back later once its request to the helpdesk server ends, each
     * method here calls onError before returning.
     */
    public void getLeaveMsgs(String startDate, String endDate, int pageNum, int pageSize, ValueCallBack callback) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }

    public void createLeaveMsg(String userName, String phone, String email, ValueCallBack callback) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }

    public void getComments(String from, String id, String channel, ValueCallBack callback) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }

    public void getComments(String from, String id, String channel, ValueCallBack callback, int pageNum, int pageSize) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }

    public void createComment(String content, String ticketUrlPart, String ticketId, String parentId, ValueCallBack callback) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }

    public void getWorkStatus(ValueCallBack callback) {
        callback.onError(ERROR_NO_SERVER, NO_SERVER);
    }
}
