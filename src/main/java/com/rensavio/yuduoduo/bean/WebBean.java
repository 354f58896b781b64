/*
 * Carries share details (title, description, image and URL) and is Serializable, so it can be
 * written and read with Java serialization.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Changing
 * fields or members changes that value, and older serialized forms stop loading.
 */
public class WebBean implements Serializable {
    String mShareTitle;
    String mShareDes;
    String mShareImg;
    String mShareUrl;

    public String getmShareTitle() {
        return mShareTitle;
    }

    public void setmShareTitle(String mShareTitle) {
        this.mShareTitle = mShareTitle;
    }

    public String getmShareDes() {
        return mShareDes;
    }

    public void setmShareDes(String mShareDes) {
        this.mShareDes = mShareDes;
    }

    public String getmShareImg() {
        return mShareImg;
    }

    public void setmShareImg(String mShareImg) {
        this.mShareImg = mShareImg;
    }

    public String getmShareUrl() {
        return mShareUrl;
    }

    public void setmShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }
}
