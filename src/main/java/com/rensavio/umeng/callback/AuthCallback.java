package com.rensavio.umeng.callback;

import com.umeng.socialize.c.d_2;

import java.util.Map;

/**
 * createAuthListener forwards the platform, code and data here unchanged after logging.
 */
public interface AuthCallback {
    void onComplete(d_2 platform, int code, Map<String, String> data);
    void onError(d_2 platform, int code, Throwable throwable);
    void onCancel(d_2 platform, int code);
}
