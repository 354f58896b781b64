/*
 * Holds one card's six string fields and lets Android pass it in a Parcel. The Parcel constructor
 * reads the strings in exactly the order writeToParcel writes them, and CREATOR connects the two.
 */
package com.galvirix.ringletter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发给客服的房源轨迹卡片：标题、价格、描述、图片、链接与消息文字。
 */
public class HouseTrackBean implements Parcelable {

    private String title;

    private String price;

    private String description;

    private String imgUrl;

    private String contentUrl;

    private String content;

    public HouseTrackBean() {
    }

    protected HouseTrackBean(Parcel in) {
        // The order must match writeToParcel: title, price, description, imgUrl, contentUrl,
        // content; a new field must be added at the same place in both.
        title = in.readString();
        price = in.readString();
        description = in.readString();
        imgUrl = in.readString();
        contentUrl = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field may be null; Parcel's writeString and readString carry null through.
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(description);
        dest.writeString(imgUrl);
        dest.writeString(contentUrl);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // 0: the card holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android uses this to rebuild the card from a Parcel and to create arrays of it.
     */
    public static final Creator<HouseTrackBean> CREATOR = new Creator<HouseTrackBean>() {
        @Override
        public HouseTrackBean createFromParcel(Parcel in) {
            return new HouseTrackBean(in);
        }

        @Override
        public HouseTrackBean[] newArray(int size) {
            return new HouseTrackBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
