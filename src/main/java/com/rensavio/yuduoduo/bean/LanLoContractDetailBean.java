/*
 * Holds one landlord contract's details as eleven Strings: id, start and end dates, house address,
 * landlord identity and contact, payment lead days and cycle, rental amount and payee bank number.
 * It implements Parcelable so Android can carry it between components. writeToParcel writes every
 * field in one order, and the protected constructor, reached through CREATOR, reads them back in
 * the same order. Because every field is a String, a null value passes through the parcel as null,
 * and dates and amounts arrive unparsed.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LanLoContractDetailBean implements Parcelable {

    private String ContractId;
    private String EndDate;
    private String HouseAddr;
    private String LandlordIdCard;
    private String LandlordMobile;
    private String LandlordName;
    /**
     * PayAheadDays, PayCycle and Rental are strings, so any arithmetic on them needs parsing
     * first, e.g. Integer.parseInt(getPayAheadDays()), which throws for null or non-numeric text.
     */
    private String PayAheadDays;
    private String PayCycle;
    private String Rental;
    private String StartDate;
    private String PayeeBankNum;

    /**
     * Read number N must take the value written by write number N in writeToParcel. Swapping, say,
     * StartDate and EndDate on only one side would silently return the dates reversed, because
     * both are Strings and no type check catches the mismatch.
     */
    protected LanLoContractDetailBean(Parcel in) {
        ContractId = in.readString();
        EndDate = in.readString();
        HouseAddr = in.readString();
        LandlordIdCard = in.readString();
        LandlordMobile = in.readString();
        LandlordName = in.readString();
        PayAheadDays = in.readString();
        PayCycle = in.readString();
        Rental = in.readString();
        StartDate = in.readString();
        PayeeBankNum = in.readString();
    }

    /**
     * The order here defines the parcel layout; a new field goes at the same position in both this
     * method and the constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ContractId);
        dest.writeString(EndDate);
        dest.writeString(HouseAddr);
        dest.writeString(LandlordIdCard);
        dest.writeString(LandlordMobile);
        dest.writeString(LandlordName);
        dest.writeString(PayAheadDays);
        dest.writeString(PayCycle);
        dest.writeString(Rental);
        dest.writeString(StartDate);
        dest.writeString(PayeeBankNum);
    }

    /**
     * Kept public static final because Android looks up CREATOR by name to rebuild the object;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<LanLoContractDetailBean> CREATOR = new Creator<LanLoContractDetailBean>() {
        @Override
        public LanLoContractDetailBean createFromParcel(Parcel in) {
            return new LanLoContractDetailBean(in);
        }

        @Override
        public LanLoContractDetailBean[] newArray(int size) {
            return new LanLoContractDetailBean[size];
        }
    };

    public String getContractId() {
        return ContractId;
    }

    public void setContractId(String ContractId) {
        this.ContractId = ContractId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getHouseAddr() {
        return HouseAddr;
    }

    public void setHouseAddr(String HouseAddr) {
        this.HouseAddr = HouseAddr;
    }

    public String getLandlordIdCard() {
        return LandlordIdCard;
    }

    public void setLandlordIdCard(String LandlordIdCard) {
        this.LandlordIdCard = LandlordIdCard;
    }

    public String getLandlordMobile() {
        return LandlordMobile;
    }

    public void setLandlordMobile(String LandlordMobile) {
        this.LandlordMobile = LandlordMobile;
    }

    public String getLandlordName() {
        return LandlordName;
    }

    public void setLandlordName(String LandlordName) {
        this.LandlordName = LandlordName;
    }

    public String getPayAheadDays() {
        return PayAheadDays;
    }

    public void setPayAheadDays(String PayAheadDays) {
        this.PayAheadDays = PayAheadDays;
    }

    /**
     * PayCycle is free text here, so nothing limits it to a fixed set of values.
     */
    public String getPayCycle() {
        return PayCycle;
    }

    public void setPayCycle(String PayCycle) {
        this.PayCycle = PayCycle;
    }

    public String getRental() {
        return Rental;
    }

    public void setRental(String Rental) {
        this.Rental = Rental;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getPayeeBankNum() {
        return PayeeBankNum;
    }

    public void setPayeeBankNum(String PayeeBankNum) {
        this.PayeeBankNum = PayeeBankNum;
    }

    /**
     * Returns 0 because none of the eleven fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
