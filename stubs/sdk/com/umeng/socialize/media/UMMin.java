// Stand-in for Umeng's UMMin: a WeChat mini-program card to share (fallback url); no WeChat opens it, so its page
// path and program user name are not kept.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
