/*
 * Carries the text used when sharing a listing: area, estate, layout, image address, price, title,
 * district name and an int business-type code, each with a plain getter and setter. Price is kept
 * as a String rather than a number, so it is passed through as given with no arithmetic or
 * formatting. BizType is the only int and reads 0 when never set.
 */
package com.rensavio.yuduoduo.bean;

/**
 * 分享信息
 */

public class HouseDetailShareBean {

    private String Area;//区域

    private String Estate;//小区名称

    private String HouseLayerOut;

    private String ImageAddress;

    private String Price;

    private String Title;

    private int BizType;

    private String DistrictName;


    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getEstate() {
        return Estate;
    }

    public void setEstate(String Estate) {
        this.Estate = Estate;
    }

    public String getHouseLayerOut() {
        return HouseLayerOut;
    }

    public void setHouseLayerOut(String HouseLayerOut) {
        this.HouseLayerOut = HouseLayerOut;
    }

    public String getImageAddress() {
        return ImageAddress;
    }

    public void setImageAddress(String ImageAddress) {
        this.ImageAddress = ImageAddress;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getBizType() {
        return BizType;
    }

    public void setBizType(int BizType) {
        this.BizType = BizType;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }
}
