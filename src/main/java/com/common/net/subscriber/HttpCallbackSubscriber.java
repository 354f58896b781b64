/*
 * Adapts an HttpSubscriber to one callback object. Each stream event (start, item, completion,
 * error) is forwarded to the HttpCallback given at construction, with errors arriving as the
 * Exceptions type.
 */
package com.common.net.subscriber;

import android.content.Context;

import com.common.net.callback.HttpCallback;
import com.common.net.exception.Exceptions;

/**
 * Hands each event of a request on to its HttpCallback.
 */
public class HttpCallbackSubscriber<T> extends HttpSubscriber<T> {

    private HttpCallback<T> mCallback;

    public HttpCallbackSubscriber(Context context, HttpCallback<T> callback) {
        super(context);
        this.mCallback = callback;
    }

    @Override
    public void onStart() {
        // The callback hears about the start before the base class does its own start work.
        mCallback.onStart();
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        mCallback.onNext(t);
    }

    @Override
    public void onCompleted() {
        mCallback.onCompleted();
    }

    @Override
    public void onError(Exceptions e) {
        mCallback.onError(e);
    }
}
