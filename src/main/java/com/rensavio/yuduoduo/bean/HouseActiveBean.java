/*
 * Holds the detail of a single listing as one flat mutable bean. Its getters and setters pass
 * values straight through, as in House.ListBean, but several fields have different types. BizType,
 * Area, CurrentFloor and TotalFloor are text here rather than numbers, and specialList is a single
 * String rather than a list, so values copied between the two classes need conversion. Nothing is
 * computed or validated, and the list given to setHouseImageList is stored and returned as the
 * same reference.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class HouseActiveBean {
    private int HouseId;
    private int RoomId;
    private String BizType;
    private int IsDiscount;
    private String DiscountName;
    private String ShortDiscountName;
    private String DistrictName;
    private String BusinessName;
    private String EstateName;
    private String HouseLayout;
    /**
     * Kept as text, so a value such as "89.5" must be parsed before any numeric comparison. An
     * unset area is null here, not 0.0 as in House.ListBean.
     */
    private String Area;
    private String Orientation;
    /**
     * Floors are strings, and text comparison puts "12" before "9". Ordering or range checks on
     * CurrentFloor and TotalFloor therefore need Integer.parseInt first.
     */
    private String CurrentFloor;
    private String TotalFloor;
    private String Price;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    /**
     * Declared after its accessors, which has no effect. Like Price and PriceAfterDiscount, it is
     * plain text with no link to the other price fields.
     */
    private String DiscountPrice;
    private String HouseImage;
    /**
     * A single String, not a list of tag objects, so any structure inside it has to be split out
     * by the caller.
     */
    private String specialList;
    private String Latitude;
    private String Longitude;
    /**
     * EstateAddress, Building, Cell, HouseNumber and SerialNum are address details that
     * House.ListBean does not carry. All are free text and default to null.
     */
    private String EstateAddress;
    private String Building;
    private String Cell;
    private String HouseNumber;
    private String SerialNum;

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int houseId) {
        HouseId = houseId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public String getBizType() {
        return BizType;
    }

    public void setBizType(String bizType) {
        BizType = bizType;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        IsDiscount = isDiscount;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public String getShortDiscountName() {
        return ShortDiscountName;
    }

    public void setShortDiscountName(String shortDiscountName) {
        ShortDiscountName = shortDiscountName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getHouseLayout() {
        return HouseLayout;
    }

    public void setHouseLayout(String houseLayout) {
        HouseLayout = houseLayout;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getOrientation() {
        return Orientation;
    }

    public void setOrientation(String orientation) {
        Orientation = orientation;
    }

    public String getCurrentFloor() {
        return CurrentFloor;
    }

    public void setCurrentFloor(String currentFloor) {
        CurrentFloor = currentFloor;
    }

    public String getTotalFloor() {
        return TotalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        TotalFloor = totalFloor;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getHouseImage() {
        return HouseImage;
    }

    public void setHouseImage(String houseImage) {
        HouseImage = houseImage;
    }

    public String getSpecialList() {
        return specialList;
    }

    public void setSpecialList(String specialList) {
        this.specialList = specialList;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getEstateAddress() {
        return EstateAddress;
    }

    public void setEstateAddress(String estateAddress) {
        EstateAddress = estateAddress;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getCell() {
        return Cell;
    }

    public void setCell(String cell) {
        Cell = cell;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        HouseNumber = houseNumber;
    }

    public String getSerialNum() {
        return SerialNum;
    }

    public void setSerialNum(String serialNum) {
        SerialNum = serialNum;
    }

    public int getHouseStatus() {
        return HouseStatus;
    }

    public void setHouseStatus(int houseStatus) {
        HouseStatus = houseStatus;
    }

    /**
     * Any int is stored without checks; an unset status reads 0.
     */
    private int HouseStatus;

    public String getLabelText() {
        return LabelText;
    }

    public void setLabelText(String labelText) {
        LabelText = labelText;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    private String LabelText;
    private String Discount;
    public List<String> getHouseImageList() {
        return HouseImageList;
    }

    public void setHouseImageList(List<String> houseImageList) {
        HouseImageList = houseImageList;
    }

    private String PriceAfterDiscount;
    /**
     * Kept separately from the single HouseImage string, and setting one does not update the
     * other. A caller may therefore find a HouseImage with a null HouseImageList, or the reverse.
     */
    private List<String> HouseImageList;
}
