/*
 * Receives the result of an UmengShare authorization: the platform, the SDK code, and either user
 * data or an error.
 */
package com.rensavio.umeng.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface AuthCallback {
    void onComplete(SHARE_MEDIA platform, int code, Map<String, String> data);
    void onError(SHARE_MEDIA platform, int code, Throwable throwable);
    void onCancel(SHARE_MEDIA platform, int code);
}
