/*
 * Carries one event summary of five fields and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor handle the same five values in the
 * same order (string, long, string, string, string) and must be kept in step.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EventsBean implements Parcelable {

    private String ActivityAbstract;
    private long ActivityId;
    private String ActivityImage;
    private String SendTime;
    private String Title;

    /**
     * Reads in writeToParcel's order; swapping two reads here would, for example, put SendTime's
     * text into Title, and reading ActivityId with readInt would misalign every later string.
     */
    protected EventsBean(Parcel in) {
        ActivityAbstract = in.readString();
        ActivityId = in.readLong();
        ActivityImage = in.readString();
        SendTime = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ActivityAbstract);
        dest.writeLong(ActivityId);
        dest.writeString(ActivityImage);
        dest.writeString(SendTime);
        dest.writeString(Title);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<EventsBean> CREATOR = new Creator<EventsBean>() {
        @Override
        public EventsBean createFromParcel(Parcel in) {
            return new EventsBean(in);
        }

        @Override
        public EventsBean[] newArray(int size) {
            return new EventsBean[size];
        }
    };

    public String getActivityAbstract() {
        return ActivityAbstract;
    }

    public void setActivityAbstract(String activityAbstract) {
        ActivityAbstract = activityAbstract;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public String getActivityImage() {
        return ActivityImage;
    }

    public void setActivityImage(String activityImage) {
        ActivityImage = activityImage;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
