// Stand-in for the Easemob helpdesk SDK's ValueCallBack: the outcome of a request that returns a value.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
