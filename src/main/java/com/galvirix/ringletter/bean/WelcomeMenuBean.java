/*
 * Holds one greeting with its id, tenant id and text type, and passes it through a Parcel that is
 * written and read in the same fixed order.
 */
package com.galvirix.ringletter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客服欢迎语：greetingTextType 0 为纯文本，1 为带菜单的JSON。
 */
public class WelcomeMenuBean implements Parcelable {

    private int id;

    private int tenantId;

    private String greetingText;

    private int greetingTextType;

    public WelcomeMenuBean() {
    }

    protected WelcomeMenuBean(Parcel in) {
        // The read order must stay int, int, string, int, as writeToParcel writes it; a mismatch
        // shifts every later field and misreads it.
        id = in.readInt();
        tenantId = in.readInt();
        greetingText = in.readString();
        greetingTextType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change here must be made at the same place in the Parcel constructor above.
        dest.writeInt(id);
        dest.writeInt(tenantId);
        dest.writeString(greetingText);
        dest.writeInt(greetingTextType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the greeting from a Parcel and create arrays of it.
     */
    public static final Creator<WelcomeMenuBean> CREATOR = new Creator<WelcomeMenuBean>() {
        @Override
        public WelcomeMenuBean createFromParcel(Parcel in) {
            return new WelcomeMenuBean(in);
        }

        @Override
        public WelcomeMenuBean[] newArray(int size) {
            return new WelcomeMenuBean[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public int getGreetingTextType() {
        return greetingTextType;
    }

    public void setGreetingTextType(int greetingTextType) {
        this.greetingTextType = greetingTextType;
    }
}
