/*
 * Carries a renter's mobile, name, id, gender, rental amount and house address, and can be passed
 * between Android components as a Parcelable. The Parcel format orders the fields differently from
 * the six-argument constructor: three strings first (mobile, renterName, houseAddress), then two
 * ints, then the double. writeToParcel and the protected Parcel constructor both follow that order
 * and must stay in step, or values shift into the wrong fields.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RentalInfoBean implements Parcelable {
    private String mobile;
    private String renterName;
    private int renterId;
    private int gender;
    /**
     * Stored as a double and parcelled with writeDouble and readDouble, so the value round-trips
     * unchanged.
     */
    private double rental;
    private String houseAddress;

    /**
     * Leaves strings null and numbers zero, for callers that fill the fields through setters.
     */
    public RentalInfoBean() {
    }

    public RentalInfoBean(String mobile, String renterName, int renterId, int gender, double rental, String houseAddress) {
        this.mobile = mobile;
        this.renterName = renterName;
        this.renterId = renterId;
        this.gender = gender;
        this.rental = rental;
        this.houseAddress = houseAddress;
    }

    /**
     * houseAddress is read third here, although it is the last constructor argument, because
     * writeToParcel writes it third.
     */
    protected RentalInfoBean(Parcel in) {
        mobile = in.readString();
        renterName = in.readString();
        houseAddress = in.readString();
        renterId = in.readInt();
        gender = in.readInt();
        rental = in.readDouble();
    }

    public static final Creator<RentalInfoBean> CREATOR = new Creator<RentalInfoBean>() {
        @Override
        public RentalInfoBean createFromParcel(Parcel in) {
            return new RentalInfoBean(in);
        }

        @Override
        public RentalInfoBean[] newArray(int size) {
            return new RentalInfoBean[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRenterName() {
        return renterName;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public int getRenterId() {
        return renterId;
    }

    public void setRenterId(int renterId) {
        this.renterId = renterId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getRental() {
        return rental;
    }

    public void setRental(double rental) {
        this.rental = rental;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(renterName);
        dest.writeString(houseAddress);
        dest.writeInt(renterId);
        dest.writeInt(gender);
        dest.writeDouble(rental);
    }
}
