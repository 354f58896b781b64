/*
 * Holds one recommended-house record and its list of special tags, and lets both travel through
 * Android Parcels between components. RecomHouseBean writes its scalar fields and then the tag
 * list with writeTypedList, which calls each SpecialListBean's writeToParcel. The protected Parcel
 * constructor reads them back in the same order and rebuilds the list through the nested CREATOR.
 * Both classes depend on matching write and read order, so a field added on one side has to go at
 * the same position on the other.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecomHouseBean implements Parcelable {

    private String Area;
    private long HouseId;
    private String HouseImage;
    private String HouseName;
    private String LayOut;
    private String Price;
    private long RoomId;
    private String SendTime;
    /**
     * May be null; writeTypedList then writes a -1 count, and createTypedArrayList reads that back
     * as null, so null survives a round trip instead of becoming an empty list.
     */
    private ArrayList<SpecialListBean> specialList;

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getHouseImage() {
        return HouseImage;
    }

    public void setHouseImage(String HouseImage) {
        this.HouseImage = HouseImage;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public String getLayOut() {
        return LayOut;
    }

    public void setLayOut(String LayOut) {
        this.LayOut = LayOut;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public long getHouseId() {
        return HouseId;
    }

    public void setHouseId(long HouseId) {
        this.HouseId = HouseId;
    }

    public long getRoomId() {
        return RoomId;
    }

    public void setRoomId(long RoomId) {
        this.RoomId = RoomId;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public ArrayList<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(ArrayList<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    /**
     * Each tag carries two ints and a name. Its only declared constructor takes a Parcel, so
     * instances come from CREATOR or from code in this package or in subclasses.
     */
    public static class SpecialListBean implements Parcelable{


        public static final Creator<SpecialListBean> CREATOR = new Creator<SpecialListBean>() {
            @Override
            public SpecialListBean createFromParcel(Parcel in) {
                return new SpecialListBean(in);
            }

            @Override
            public SpecialListBean[] newArray(int size) {
                return new SpecialListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        private int id;
        private String name;
        private int signId;

        /**
         * Reads id, name and signId in exactly the order writeToParcel writes them; swapping the
         * two int reads would silently exchange id and signId.
         */
        protected SpecialListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            signId = in.readInt();
        }

        public int getId() {
            return id;
        }

        public void setId(int Id) {
            this.id = Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public int getSignId() {
            return signId;
        }

        public void setSignId(int SignId) {
            this.signId = SignId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(signId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: a string, a long, four strings, a long, a string, then
     * the list. The constructor below must read the same sequence, and readLong must line up with
     * each writeLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Area);
        dest.writeLong(HouseId);
        dest.writeString(HouseImage);
        dest.writeString(HouseName);
        dest.writeString(LayOut);
        dest.writeString(Price);
        dest.writeLong(RoomId);
        dest.writeString(SendTime);
        dest.writeTypedList(specialList);
    }

    public static final Creator<RecomHouseBean> CREATOR = new Creator<RecomHouseBean>() {
        @Override
        public RecomHouseBean createFromParcel(Parcel in) {
            return new RecomHouseBean(in);
        }

        @Override
        public RecomHouseBean[] newArray(int size) {
            return new RecomHouseBean[size];
        }
    };

    /**
     * This is the only declared constructor, so the class has no no-argument constructor and
     * instances are made from a Parcel via CREATOR. Reading a string where a long was written
     * would misalign every later field.
     */
    protected RecomHouseBean(Parcel in) {
        Area = in.readString();
        HouseId = in.readLong();
        HouseImage = in.readString();
        HouseName = in.readString();
        LayOut = in.readString();
        Price = in.readString();
        RoomId = in.readLong();
        SendTime = in.readString();
        specialList = in.createTypedArrayList(SpecialListBean.CREATOR);
    }
}
