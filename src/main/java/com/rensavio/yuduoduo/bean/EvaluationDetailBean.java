/*
 * Holds one evaluation record for a contract as thirteen plain fields with a getter and setter
 * each, and no logic: no constructor, validation or derived values.
 */
package com.rensavio.yuduoduo.bean;

public class EvaluationDetailBean {

    /**
     * Anonymous is an int rather than a boolean, so any value is kept; the bean does not restrict
     * it to 0 or 1.
     */
    private int Anonymous;
    private int ContractID;
    private String ContractTitle;
    /**
     * CreateDate and CreateDateStr are independent strings; setting one does not update the other,
     * so they can disagree if only one is set.
     */
    private String CreateDate;
    private String CreateDateStr;
    /**
     * EvaluationLevel is a bare int with no range check.
     */
    private int EvaluationLevel;
    private String HouseKeeperName;
    private String HouseKeeperPhone;
    /**
     * Id is separate from ContractID and RenterID; each has its own accessor and none is derived
     * from another.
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
        // Setters assign without this. because the capitalized field names differ from the
        // lowercase parameters, so nothing is shadowed.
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
