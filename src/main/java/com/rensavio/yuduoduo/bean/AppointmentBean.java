/*
 * Holds one viewing appointment from the list reply: its id, house and room ids, address,
 * district, images, layout, price, area, house status, available count, label, booking date,
 * appointment status, and the name and phone of the staff member following it. Dates and prices
 * are kept as strings. All fields have getters only, so app code can read them but not change
 * them.
 */
package com.rensavio.yuduoduo.bean;

/**
 * A viewing appointment (API 1016 list item).
 */
public class AppointmentBean {

    private int Id;
    private int HouseId;
    private int RoomId;
    private String Address1;
    private String DistrictName;
    private String HouseImages;
    private String HouseLayout;
    private String HousePrice;
    private String HouseSpace;
    private int HouseStatus;
    private int AvailCounts;
    private String LabelText;
    private String OrderDate;
    private int Status;
    private String TrackUserName;
    private String TrackUserPhone;

    public int getId() {
        return Id;
    }

    public int getHouseId() {
        return HouseId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getHouseImages() {
        return HouseImages;
    }

    public String getHouseLayout() {
        return HouseLayout;
    }

    public String getHousePrice() {
        return HousePrice;
    }

    public String getHouseSpace() {
        return HouseSpace;
    }

    public int getHouseStatus() {
        return HouseStatus;
    }

    public int getAvailCounts() {
        return AvailCounts;
    }

    public String getLabelText() {
        return LabelText;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public int getStatus() {
        return Status;
    }

    public String getTrackUserName() {
        return TrackUserName;
    }

    public String getTrackUserPhone() {
        return TrackUserPhone;
    }
}
