// Stand-in for Umeng's UMShareConfig: the one switch the app sets (authorise before reading the user's profile);
// there is no sign-in service to authorise with, so it changes nothing.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
