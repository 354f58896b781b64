/*
 * Holds a page of cleaning bookings with the total count. DataBean holds one booking: its id,
 * contract id, full address, house images, cleaning type name, applied date and time, remark,
 * status text, and whether it has been evaluated. DataBean is Parcelable so a booking can be put
 * in an Intent. Its parcel constructor and writeToParcel must keep the same field order.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of 1062 (getAppointmentCleanList): the total count and one page of cleaning bookings.
 * DataBean alone is also the reply of 1063 (detail) and 1066 (new booking).
 */
public class AppointmentCleanBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One cleaning booking; travels to the evaluation screen as a Parcelable.
     */
    public static class DataBean implements Parcelable {

        private int Id;
        private long ContractId;
        private String AddressFull;
        private String HouseImages;
        private String CleanTypeName;
        private String ApplyDate;
        private String ApplyTime;
        private String Remark;
        private String StatusStr;
        private boolean Evaluate;

        /**
         * Fields are read in the order writeToParcel writes them: one int, one long, seven
         * strings, then one byte for the flag. Any mismatch shifts every later value. Since this
         * is the only constructor, app code creates a DataBean only from a parcel.
         */
        protected DataBean(Parcel in) {
            Id = in.readInt();
            // ContractId is a long and must be read with readLong. readInt would misalign every
            // field after it.
            ContractId = in.readLong();
            AddressFull = in.readString();
            HouseImages = in.readString();
            CleanTypeName = in.readString();
            ApplyDate = in.readString();
            ApplyTime = in.readString();
            Remark = in.readString();
            StatusStr = in.readString();
            // Any nonzero byte counts as evaluated.
            Evaluate = in.readByte() != 0;
        }

        /**
         * Android looks up CREATOR to rebuild a DataBean from a parcel, for example in
         * getParcelableExtra. newArray serves typed arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(Id);
            parcel.writeLong(ContractId);
            parcel.writeString(AddressFull);
            parcel.writeString(HouseImages);
            parcel.writeString(CleanTypeName);
            parcel.writeString(ApplyDate);
            parcel.writeString(ApplyTime);
            parcel.writeString(Remark);
            parcel.writeString(StatusStr);
            // writeByte stores true as 1 and false as 0, which the constructor reads back.
            parcel.writeByte((byte) (Evaluate ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return Id;
        }

        public long getContractId() {
            return ContractId;
        }

        public String getAddressFull() {
            return AddressFull;
        }

        public String getHouseImages() {
            return HouseImages;
        }

        public String getCleanTypeName() {
            return CleanTypeName;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public boolean isEvaluate() {
            return Evaluate;
        }
    }
}
