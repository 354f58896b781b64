// Stand-in for Umeng's UMMin: a WeChat mini-program card to share (fallback url, page path, program user name).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    String path;
    String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
