/*
 * Parcelable holder for one banner entry: an int FlowId, Pic, Title and Url Strings, an int
 * JumpType and a long ActivityId. writeToParcel writes these six fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. This lets instances travel in Intents or
 * Bundles. Apart from that, the methods are plain getters and setters.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

    private int FlowId;
    private String Pic;
    private String Title;
    private String Url;

    private int JumpType;

    /**
     *  活动id
     */
    private long ActivityId;

    public int getFlowId() {
        return FlowId;
    }

    public void setFlowId(int flowId) {
        FlowId = flowId;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    /**
     * This is the only constructor. It must read in exactly the order writeToParcel writes: int,
     * three Strings, int, long. Otherwise later values land in the wrong fields, so a new field
     * needs a matching read and write at the same place.
     */
    protected BannerBean(Parcel in) {
        FlowId = in.readInt();
        Pic = in.readString();
        Title = in.readString();
        Url = in.readString();
        JumpType = in.readInt();
        ActivityId  = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(FlowId);
        dest.writeString(Pic);
        dest.writeString(Title);
        dest.writeString(Url);
        dest.writeInt(JumpType);
        dest.writeLong(ActivityId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays when BannerBean arrays are unparcelled.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

}
