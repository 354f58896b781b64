/*
 * Lets callers follow a share: onResult and onError must be implemented, while onStart and
 * onCancel default to doing nothing.
 */
package com.rensavio.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareCallback {

    public void onStart(SHARE_MEDIA platform) {
    }

    public abstract void onResult(SHARE_MEDIA platform);

    public abstract void onError(SHARE_MEDIA platform, Throwable e);

    public void onCancel(SHARE_MEDIA platform) {
    }
}
