/*
 * Plain data holder for one cleaning evaluation's details. Each private field has a getter and a
 * setter that read or overwrite it directly, with no checks or conversion. Dates stay Strings,
 * flags are ints, and the images are a List<String>.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class AppointmentCleanEvaluationDetailBean {

    /**
     * Field names keep their capitalised form, and the setters take lowercase parameters, so they
     * assign the fields without a this prefix.
     */
    private int CleanupEvaluateID;
    private int CleanupID;
    private String CleanupProject;
    /**
     * CreateDate and UpdateDate are kept as raw Strings; nothing here parses or validates them.
     */
    private String CreateDate;
    private int CreateID;
    private String Evaluate;
    private String EvaluationContent;
    private String HouseAddress;
    /**
     * IsAnonymous and IsDel are ints, not booleans, and this class gives no meaning to their
     * values.
     */
    private int IsAnonymous;
    private int IsDel;
    /**
     * RecordID is a String while the other ids here are ints.
     */
    private String RecordID;
    private String RenterName;
    private int Score;
    private String UpdateDate;
    private int UpdateID;
    private List<String> ImageList;


    public int getCleanupEvaluateID() {
        return CleanupEvaluateID;
    }

    public void setCleanupEvaluateID(int cleanupEvaluateID) {
        CleanupEvaluateID = cleanupEvaluateID;
    }

    public int getCleanupID() {
        return CleanupID;
    }

    public void setCleanupID(int cleanupID) {
        CleanupID = cleanupID;
    }

    public String getCleanupProject() {
        return CleanupProject;
    }

    public void setCleanupProject(String cleanupProject) {
        CleanupProject = cleanupProject;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getCreateID() {
        return CreateID;
    }

    public void setCreateID(int createID) {
        CreateID = createID;
    }

    public String getEvaluate() {
        return Evaluate;
    }

    public void setEvaluate(String evaluate) {
        Evaluate = evaluate;
    }

    public String getEvaluationContent() {
        return EvaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        EvaluationContent = evaluationContent;
    }

    public String getHouseAddress() {
        return HouseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        HouseAddress = houseAddress;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int isDel) {
        IsDel = isDel;
    }

    public String getRecordID() {
        return RecordID;
    }

    public void setRecordID(String recordID) {
        RecordID = recordID;
    }

    public String getRenterName() {
        return RenterName;
    }

    public void setRenterName(String renterName) {
        RenterName = renterName;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public int getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(int updateID) {
        UpdateID = updateID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean. It
     * is null unless it has been set.
     */
    public List<String> getImageList() {
        return ImageList;
    }

    /**
     * Keeps the given list by reference.
     */
    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }
}
