/*
 * Carries one contract's ids, address, rent period and status, plus a selection flag, and flattens
 * them into a Parcel so screens can pass the object between them. writeToParcel writes the ten
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Selected is the only field that can change after creation.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tenant contract of 1052's list (getContactList); travels between the Mine screens as a
 * Parcelable. Selected marks the row chosen in ContactActivity.
 */
public class ContactBean implements Parcelable {

    private long ContractId;
    private long FlatmateId;
    private long BuildingId;
    private long HouseId;
    private long RoomId;
    private String AddressFull;
    private String RentStart;
    private String RentEnd;
    private int Status;
    private boolean Selected;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so swapping or adding a field on one side only shifts every later read.
     */
    protected ContactBean(Parcel in) {
        ContractId = in.readLong();
        FlatmateId = in.readLong();
        BuildingId = in.readLong();
        HouseId = in.readLong();
        RoomId = in.readLong();
        AddressFull = in.readString();
        RentStart = in.readString();
        RentEnd = in.readString();
        Status = in.readInt();
        // The boolean travels as one byte: any non-zero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        Selected = in.readByte() != 0;
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(ContractId);
        parcel.writeLong(FlatmateId);
        parcel.writeLong(BuildingId);
        parcel.writeLong(HouseId);
        parcel.writeLong(RoomId);
        parcel.writeString(AddressFull);
        parcel.writeString(RentStart);
        parcel.writeString(RentEnd);
        parcel.writeInt(Status);
        parcel.writeByte((byte) (Selected ? 1 : 0));
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getContractId() {
        return ContractId;
    }

    public long getFlatmateId() {
        return FlatmateId;
    }

    public long getBuildingId() {
        return BuildingId;
    }

    public long getHouseId() {
        return HouseId;
    }

    public long getRoomId() {
        return RoomId;
    }

    public String getAddressFull() {
        return AddressFull;
    }

    public String getRentStart() {
        return RentStart;
    }

    public String getRentEnd() {
        return RentEnd;
    }

    public int getStatus() {
        return Status;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
