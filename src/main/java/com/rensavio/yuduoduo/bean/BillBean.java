/*
 * Parcelable holder for one record: Id, JPushType and JPushMessageStatus as ints, plus seven
 * Strings for title, content, extras, two ids and two send-time forms. writeToParcel and the
 * Parcel constructor move all ten fields in one fixed order, and CREATOR lets Android rebuild
 * instances. The remaining methods are plain getters and setters without checks.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillBean implements Parcelable {
    private int Id;
    private int JPushType;
    private String JPushTitle;
    private String JPushContent;
    private String JPushExtras;
    private String JPushOpenId;
    private String JPushRegistrationId;
    private int JPushMessageStatus;
    private String JPushSendTime;
    private String JpushSendTimeStr;

    /**
     * This is the only constructor, and it reads in writeToParcel's order: int, int, five Strings,
     * int, two Strings. Changing one side alone shifts every later field; for example, dropping
     * the JPushExtras read would load JPushOpenId's value into JPushExtras.
     */
    protected BillBean(Parcel in) {
        Id = in.readInt();
        JPushType = in.readInt();
        JPushTitle = in.readString();
        JPushContent = in.readString();
        JPushExtras = in.readString();
        JPushOpenId = in.readString();
        JPushRegistrationId = in.readString();
        JPushMessageStatus = in.readInt();
        JPushSendTime = in.readString();
        JpushSendTimeStr = in.readString();
    }

    /**
     * flags is not used; all ten fields are written on every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(JPushType);
        dest.writeString(JPushTitle);
        dest.writeString(JPushContent);
        dest.writeString(JPushExtras);
        dest.writeString(JPushOpenId);
        dest.writeString(JPushRegistrationId);
        dest.writeInt(JPushMessageStatus);
        dest.writeString(JPushSendTime);
        dest.writeString(JpushSendTimeStr);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are in the parcelled content.
        return 0;
    }

    /**
     * Required by Android's Parcelable contract to unparcel BillBean objects and arrays of them.
     */
    public static final Creator<BillBean> CREATOR = new Creator<BillBean>() {
        @Override
        public BillBean createFromParcel(Parcel in) {
            return new BillBean(in);
        }

        @Override
        public BillBean[] newArray(int size) {
            return new BillBean[size];
        }
    };

    public int getId() {
        return Id;
    }

    /**
     * The parameter here is lowercase, so the field is assigned directly. The other setters reuse
     * the field's name and need the this prefix.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getJPushType() {
        return JPushType;
    }

    public void setJPushType(int JPushType) {
        this.JPushType = JPushType;
    }

    public String getJPushTitle() {
        return JPushTitle;
    }

    public void setJPushTitle(String JPushTitle) {
        this.JPushTitle = JPushTitle;
    }

    public String getJPushContent() {
        return JPushContent;
    }

    public void setJPushContent(String JPushContent) {
        this.JPushContent = JPushContent;
    }

    public String getJPushExtras() {
        return JPushExtras;
    }

    public void setJPushExtras(String JPushExtras) {
        this.JPushExtras = JPushExtras;
    }

    public String getJPushOpenId() {
        return JPushOpenId;
    }

    public void setJPushOpenId(String JPushOpenId) {
        this.JPushOpenId = JPushOpenId;
    }

    public String getJPushRegistrationId() {
        return JPushRegistrationId;
    }

    public void setJPushRegistrationId(String JPushRegistrationId) {
        this.JPushRegistrationId = JPushRegistrationId;
    }

    public int getJPushMessageStatus() {
        return JPushMessageStatus;
    }

    public void setJPushMessageStatus(int JPushMessageStatus) {
        this.JPushMessageStatus = JPushMessageStatus;
    }

    public String getJPushSendTime() {
        return JPushSendTime;
    }

    public void setJPushSendTime(String JPushSendTime) {
        this.JPushSendTime = JPushSendTime;
    }

    /**
     * JpushSendTimeStr is a separate field from JPushSendTime, with its own capitalisation. Each
     * is set on its own, and nothing keeps the two in step.
     */
    public String getJpushSendTimeStr() {
        return JpushSendTimeStr;
    }

    public void setJpushSendTimeStr(String JpushSendTimeStr) {
        this.JpushSendTimeStr = JpushSendTimeStr;
    }
}
