/*
 * Holds one housekeeper evaluation that links a contract, a renter and a housekeeper with a level,
 * a remark and a creation time. It only stores and returns values through getters and setters.
 * Unlike the contract and list beans, it does not implement Parcelable, so it cannot be put into
 * an Intent as a Parcelable.
 */
package com.rensavio.yuduoduo.bean;

public class LandlordHouseKeeperEvaluationDetailBean {

    /**
     * Anonymous is an int flag rather than a boolean, so callers test its numeric value; no range
     * is checked.
     */
    private int Anonymous;
    private int ContractID;
    private String ContractTitle;
    /**
     * Two creation-time strings are kept side by side, and this class never derives one from the
     * other, so each must be set on its own.
     */
    private String CreateDate;
    private String CreateDateStr;
    /**
     * EvaluationLevel is an unchecked int; an instance where it was never set reports zero.
     */
    private int EvaluationLevel;
    private String HouseKeeperName;
    private String HouseKeeperPhone;
    /**
     * Id is this record's own id, separate from ContractID and RenterID.
     */
    private int Id;
    private String Remark;
    private int RenterID;
    private String RenterName;
    private String RenterPhone;

    public int getAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(int anonymous) {
        Anonymous = anonymous;
    }

    public int getContractID() {
        return ContractID;
    }

    public void setContractID(int contractID) {
        ContractID = contractID;
    }

    public String getContractTitle() {
        return ContractTitle;
    }

    public void setContractTitle(String contractTitle) {
        ContractTitle = contractTitle;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        CreateDateStr = createDateStr;
    }

    public int getEvaluationLevel() {
        return EvaluationLevel;
    }

    public void setEvaluationLevel(int evaluationLevel) {
        EvaluationLevel = evaluationLevel;
    }

    public String getHouseKeeperName() {
        return HouseKeeperName;
    }

    public void setHouseKeeperName(String houseKeeperName) {
        HouseKeeperName = houseKeeperName;
    }

    public String getHouseKeeperPhone() {
        return HouseKeeperPhone;
    }

    public void setHouseKeeperPhone(String houseKeeperPhone) {
        HouseKeeperPhone = houseKeeperPhone;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getRenterID() {
        return RenterID;
    }

    public void setRenterID(int renterID) {
        RenterID = renterID;
    }

    public String getRenterName() {
        return RenterName;
    }

    public void setRenterName(String renterName) {
        RenterName = renterName;
    }

    public String getRenterPhone() {
        return RenterPhone;
    }

    public void setRenterPhone(String renterPhone) {
        RenterPhone = renterPhone;
    }
}
