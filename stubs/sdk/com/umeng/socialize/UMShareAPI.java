// Stand-in for Umeng's UMShareAPI: no sign-in service. A profile request delivers the profile given by the
// system properties stub.umeng.openid (also used as uid and unionid), stub.umeng.name and stub.umeng.iconurl;
// without stub.umeng.openid the request is reported cancelled. Removing an authorisation always succeeds.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action codes reported to UMAuthListener. */
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = System.getProperty("stub.umeng.openid");
        if (TextUtils.isEmpty(openid)) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", openid);
        profile.put("openid", openid);
        profile.put("unionid", openid);
        profile.put("name", System.getProperty("stub.umeng.name", ""));
        profile.put("iconurl", System.getProperty("stub.umeng.iconurl", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }

    /** No platform app is ever started, so no result comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
