/*
 * Plain mutable holder for one repair evaluation: who created and last updated it and when, the
 * renter and house address, the repair project, a score, text content, anonymity and deletion
 * codes, several ids, and a list of image strings. Nothing here computes or validates. Getters
 * return whatever was last stored, and unset fields keep Java defaults.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class RepairEvaluationDetailBean {

    /**
     * Dates are stored as raw strings with no parsing, so any comparison or formatting has to be
     * done by the caller.
     */
    private String CreateDate;
    private int CreateID;
    private String Evaluate;
    private String EvaluationContent;
    private String HouseAddress;
    /**
     * IsAnonymous and IsDel are ints, not booleans, and this class does not restrict them to
     * particular values.
     */
    private int IsAnonymous;
    private int IsDel;
    /**
     * RecordID is a String, while RepairEvaluateID, RepairID, CreateID and UpdateID are ints.
     */
    private String RecordID;
    private String RenterName;
    private int RepairEvaluateID;
    private int RepairID;
    private String RepairProject;
    /**
     * Score has no range check; any int can be stored.
     */
    private int Score;
    private String UpdateDate;
    private int UpdateID;
    /**
     * The getter returns this list itself rather than a copy, so a caller that modifies it changes
     * the bean's contents. It is null if never set.
     */
    private List<String> ImageList;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getCreateID() {
        return CreateID;
    }

    public void setCreateID(int CreateID) {
        this.CreateID = CreateID;
    }

    public String getEvaluate() {
        return Evaluate;
    }

    public void setEvaluate(String Evaluate) {
        this.Evaluate = Evaluate;
    }

    public String getEvaluationContent() {
        return EvaluationContent;
    }

    public void setEvaluationContent(String EvaluationContent) {
        this.EvaluationContent = EvaluationContent;
    }

    public String getHouseAddress() {
        return HouseAddress;
    }

    public void setHouseAddress(String HouseAddress) {
        this.HouseAddress = HouseAddress;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int IsAnonymous) {
        this.IsAnonymous = IsAnonymous;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int IsDel) {
        this.IsDel = IsDel;
    }

    public String getRecordID() {
        return RecordID;
    }

    public void setRecordID(String RecordID) {
        this.RecordID = RecordID;
    }

    public String getRenterName() {
        return RenterName;
    }

    public void setRenterName(String RenterName) {
        this.RenterName = RenterName;
    }

    public int getRepairEvaluateID() {
        return RepairEvaluateID;
    }

    public void setRepairEvaluateID(int RepairEvaluateID) {
        this.RepairEvaluateID = RepairEvaluateID;
    }

    public int getRepairID() {
        return RepairID;
    }

    public void setRepairID(int RepairID) {
        this.RepairID = RepairID;
    }

    public String getRepairProject() {
        return RepairProject;
    }

    public void setRepairProject(String RepairProject) {
        this.RepairProject = RepairProject;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public int getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(int UpdateID) {
        this.UpdateID = UpdateID;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> ImageList) {
        this.ImageList = ImageList;
    }

}
