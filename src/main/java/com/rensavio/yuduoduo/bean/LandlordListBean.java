/*
 * Carries one contract row for a selectable list (contract id, address, and start and end dates as
 * text, plus a selection flag) and implements Parcelable so the row can be passed between Android
 * components.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LandlordListBean implements Parcelable {
    private String ContractId;
    private String EndDate;
    private String HouseAddr;
    private String StartDate;
    /**
     * Parcelled as one byte, 1 or 0, after the four strings.
     */
    private boolean isSelected;

    /**
     * Reads the four strings and then the flag in the order writeToParcel writes them; it is also
     * the only constructor, so the class has no no-argument constructor.
     */
    protected LandlordListBean(Parcel in) {
        ContractId = in.readString();
        EndDate = in.readString();
        HouseAddr = in.readString();
        StartDate = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<LandlordListBean> CREATOR = new Creator<LandlordListBean>() {
        @Override
        public LandlordListBean createFromParcel(Parcel in) {
            return new LandlordListBean(in);
        }

        @Override
        public LandlordListBean[] newArray(int size) {
            return new LandlordListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ContractId);
        parcel.writeString(EndDate);
        parcel.writeString(HouseAddr);
        parcel.writeString(StartDate);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public String getContractId() {
        return ContractId;
    }

    public void setContractId(String contractId) {
        ContractId = contractId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getHouseAddr() {
        return HouseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        HouseAddr = houseAddr;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
