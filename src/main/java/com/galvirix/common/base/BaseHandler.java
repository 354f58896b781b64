/*
 * Android Handler that passes each message to a callback held through a WeakReference, so pending
 * messages do not keep that callback reachable.
 */
package com.galvirix.common.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 避免 因Handler问题引起的内存泄露
 */

public class BaseHandler<T extends  BaseHandler.BaseHandlerCallBack> extends Handler {
    WeakReference<T> wr;

    public BaseHandler(T back) {
        wr = new WeakReference<>(back);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Null once the callback has been garbage collected, and in that case the message is
        // dropped without any call.
        T t=wr.get();
        if(t!=null){
            t.callBack(msg);
        }
    }

    public interface BaseHandlerCallBack {
        void callBack(Message msg);
    }
}
