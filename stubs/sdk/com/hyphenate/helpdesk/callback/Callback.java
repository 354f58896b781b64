// Stand-in for the Easemob helpdesk SDK's Callback: the outcome of an operation (login, send, ...).
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
