/*
 * Holds one house's display data in three groups (property details, contract period and payment
 * figures) as plain String fields, each with a getter and setter. Nothing is parsed or checked
 * here. Area, floors, day counts, money and dates all stay as text, so a caller must convert them
 * before comparing or doing arithmetic. Any field that was never set reads back as null.
 */
package com.rensavio.yuduoduo.bean;

public class LandLordHouseBean {



    /*房屋详情*/
    private String HouseImage;//房屋图片
    private String HouseAddress;//房屋地址
    /**
     * The flag is text, so callers compare it against "0" or "1" as strings; any other value, or
     * null, passes through unchanged.
     */
    private String HouseIsSublet;//房屋分租的Type 0：整租，1：合租
    private String HouseStru;//房屋结构
    private String HouseDirection;//房屋朝向
    private String HouseAcreage;//房屋面积
    private String HouseFloor;//房屋楼层
    private String HouseTotalFloor;//总楼层

    /*合同详情*/
    private String ContractStartDate;//DateTime：2000-01-01
    private String ContractEndDate;//DateTime：2000-01-01
    /**
     * Day counts are strings too, and nothing here keeps the remaining days within the authorised
     * days.
     */
    private String ContractMandateDays;//合同可授权天数
    private String ContractLeftDays;//合同剩余天数

    /*资金详情*/
    private String FinanceEarnings;//总收益
    private String FinanceLastPayAmount;//最近一次打款金额
    private String FinanceLastPayTime;//上次打款时间
    private String FinanceNextPayTime;//下次打款时间



    public String getHouseImage() {
        return HouseImage;
    }

    /**
     * Setters assign straight to the capitalised fields; because the parameter names differ in
     * case, no this qualifier is needed, and no validation takes place.
     */
    public void setHouseImage(String houseImage) {
        HouseImage = houseImage;
    }

    public String getHouseAddress() {
        return HouseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        HouseAddress = houseAddress;
    }

    public String getHouseIsSublet() {
        return HouseIsSublet;
    }

    public void setHouseIsSublet(String houseIsSublet) {
        HouseIsSublet = houseIsSublet;
    }

    public String getHouseStru() {
        return HouseStru;
    }

    public void setHouseStru(String houseStru) {
        HouseStru = houseStru;
    }

    public String getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(String houseDirection) {
        HouseDirection = houseDirection;
    }

    public String getHouseAcreage() {
        return HouseAcreage;
    }

    public void setHouseAcreage(String houseAcreage) {
        HouseAcreage = houseAcreage;
    }

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        HouseFloor = houseFloor;
    }

    public String getHouseTotalFloor() {
        return HouseTotalFloor;
    }

    public void setHouseTotalFloor(String houseTotalFloor) {
        HouseTotalFloor = houseTotalFloor;
    }

    public String getContractStartDate() {
        return ContractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        ContractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return ContractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        ContractEndDate = contractEndDate;
    }

    public String getContractMandateDays() {
        return ContractMandateDays;
    }

    public void setContractMandateDays(String contractMandateDays) {
        ContractMandateDays = contractMandateDays;
    }

    public String getContractLeftDays() {
        return ContractLeftDays;
    }

    public void setContractLeftDays(String contractLeftDays) {
        ContractLeftDays = contractLeftDays;
    }

    public String getFinanceEarnings() {
        return FinanceEarnings;
    }

    public void setFinanceEarnings(String financeEarnings) {
        FinanceEarnings = financeEarnings;
    }

    public String getFinanceLastPayAmount() {
        return FinanceLastPayAmount;
    }

    public void setFinanceLastPayAmount(String financeLastPayAmount) {
        FinanceLastPayAmount = financeLastPayAmount;
    }

    public String getFinanceLastPayTime() {
        return FinanceLastPayTime;
    }

    public void setFinanceLastPayTime(String financeLastPayTime) {
        FinanceLastPayTime = financeLastPayTime;
    }

    public String getFinanceNextPayTime() {
        return FinanceNextPayTime;
    }

    public void setFinanceNextPayTime(String financeNextPayTime) {
        FinanceNextPayTime = financeNextPayTime;
    }
}
