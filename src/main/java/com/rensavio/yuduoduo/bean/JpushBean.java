/*
 * Carries a menu name, a last-send time string and an unread count, and implements Parcelable so
 * Android can pass it between components. writeToParcel writes the three fields in a fixed order,
 * and the protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JpushBean implements Parcelable {

   private String LastSendTime;
    private String MenuName;

    private int UnreadCount;

    /**
     * Reads must mirror writeToParcel exactly: string, string, int. Adding or reordering a field
     * on one side only puts values into the wrong fields.
     */
    protected JpushBean(Parcel in) {
        LastSendTime = in.readString();
        MenuName = in.readString();
        UnreadCount = in.readInt();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public static final;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<JpushBean> CREATOR = new Creator<JpushBean>() {
        @Override
        public JpushBean createFromParcel(Parcel in) {
            return new JpushBean(in);
        }

        @Override
        public JpushBean[] newArray(int size) {
            return new JpushBean[size];
        }
    };

    public String getLastSendTime() {
        return LastSendTime;
    }

    public void setLastSendTime(String lastSendTime) {
        LastSendTime = lastSendTime;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(LastSendTime);
        parcel.writeString(MenuName);
        parcel.writeInt(UnreadCount);
    }
}
