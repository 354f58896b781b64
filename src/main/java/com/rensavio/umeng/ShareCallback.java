package com.rensavio.umeng;

import com.umeng.socialize.c.d_2;

/**
 * onStart and onCancel are empty by default, so subclasses must implement only onResult and
 * onError.
 */
public abstract class ShareCallback {

    public void onStart(d_2 platform) {
    }

    public abstract void onResult(d_2 platform);

    public abstract void onError(d_2 platform, Throwable e);

    public void onCancel(d_2 platform) {
    }
}
