/*
 * Holds tenant details shown for a landlord's house, all as String fields with plain getters and
 * setters and no checks.
 */
package com.rensavio.yuduoduo.bean;

public class LandlordRenterBean {
    /*房客信息*/
	private String TenantName;//房客的名字（有合同返回合同的代理人名字，房客名字有可能多个）
	/**
	 * Gender is text, so the 0 and 1 codes must be compared as strings, for example with
	 * "1".equals(value), which also handles null.
	 */
	private String TenantGender;//房客性别 （0：女，1：男）
	private String TenantAge;//房客年龄
	private String TenantIdCard;//房客身份证号
	private String RoomNum;//房客住的房间（整租如果为房客，不显示房间）
	/**
	 * Although the codes 1, 2 and 3 are integers, they are stored as text here; callers parse or
	 * compare strings, and null means the value was never set.
	 */
	private String HouseIsEmpty;//是不是空房： Int类型 1:空房,2:有房客,3:预签约
	private String HouseIsSublet;//是否分租

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getTenantGender() {
        return TenantGender;
    }

    public void setTenantGender(String tenantGender) {
        TenantGender = tenantGender;
    }

    public String getTenantAge() {
        return TenantAge;
    }

    public void setTenantAge(String tenantAge) {
        TenantAge = tenantAge;
    }

    public String getTenantIdCard() {
        return TenantIdCard;
    }

    public void setTenantIdCard(String tenantIdCard) {
        TenantIdCard = tenantIdCard;
    }

    public String getRoomNum() {
        return RoomNum;
    }

    public void setRoomNum(String roomNum) {
        RoomNum = roomNum;
    }

    public String getHouseIsEmpty() {
        return HouseIsEmpty;
    }

    public void setHouseIsEmpty(String houseIsEmpty) {
        HouseIsEmpty = houseIsEmpty;
    }

    public String getHouseIsSublet() {
        return HouseIsSublet;
    }

    public void setHouseIsSublet(String houseIsSublet) {
        HouseIsSublet = houseIsSublet;
    }
}
