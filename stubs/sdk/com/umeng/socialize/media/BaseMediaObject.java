// Stand-in for the base of Umeng's share media (web card, image, mini program): what a share would carry.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public String toUrl() {
        return url;
    }
}
