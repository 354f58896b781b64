/*
 * Serializable holder for one house entry: label, available count, area, image, creation time,
 * district, layout, id, name, price, title, status, a checked flag, and house and room ids. Every
 * field is a String, int or boolean, so default Java serialization covers all of them. Getters and
 * setters read and overwrite the fields with no checks.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

public class CollectEditHouse implements Serializable {
    public String getLabelText() {
        return LabelText;
    }

    public void setLabelText(String labelText) {
        LabelText = labelText;
    }

    /**
     * LabelText and AvailCounts are declared after their accessors; where a field sits in the
     * source does not change how the accessors reach it.
     */
    private String LabelText;

    public int getAvailCounts() {
        return AvailCounts;
    }

    public void setAvailCounts(int availCounts) {
        AvailCounts = availCounts;
    }

    private int AvailCounts;
    private String Area;
    private String HouseImage;
    private String CreateTime;
    private String District;
    private String HouseLayout;
    private int Id;
    private String Name;
    /**
     * Price and Area are Strings, so no numeric formatting or arithmetic happens here.
     */
    private String Price;
    private String Title;
    private int Status;
    /**
     * isChecked is the only boolean, accessed through isChecked and setChecked. Because the class
     * is Serializable, its value is saved with the other fields.
     */
    private boolean isChecked;
    /**
     * HouseId and RoomId are stored apart from Id, and nothing here links the three.
     */
    private int HouseId;
    private int RoomId;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getHouseImage() {
        return HouseImage;
    }

    public void setHouseImage(String houseImage) {
        HouseImage = houseImage;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getHouseLayout() {
        return HouseLayout;
    }

    public void setHouseLayout(String houseLayout) {
        HouseLayout = houseLayout;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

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
}
