/*
 * Holds the fields of one activity record as plain mutable storage. Each private field has a
 * getter that returns it and a setter that overwrites it. There is no validation, conversion or
 * cross-field logic, and nothing is derived from other fields. Callers must fill every value they
 * later read: unset String fields read as null, and unset numeric fields read as zero.
 */
package com.rensavio.yuduoduo.bean;

public class GameDetailBean {
    /**
     * Read and written only through getActityRegistrationFee and setActityRegistrationFee. The fee
     * is kept as text, so any arithmetic on it needs the caller to parse it first, and an unset
     * fee is null rather than zero.
     */
    private String ActityRegistrationFee;
    private long ActivityId;
    private String ActivityTitle;
    private String ActivityAddress;
    private String ActivityAbstract;
    private String ActivityDetail;
    /**
     * The begin and end times are held twice: here as ActivityBeginTime and ActivityEndTime, and
     * again below as the TimeString fields. The two pairs are set independently, so calling
     * setActivityBeginTime leaves ActivityBeginTimeString unchanged, and the two can disagree.
     */
    private String ActivityBeginTime;
    private String ActivityEndTime;
    /**
     * No relation to RegisteredNum is enforced. For example, ActivityPeopleNum 20 together with
     * RegisteredNum 25 is stored exactly as given.
     */
    private int ActivityPeopleNum;
    private String ActivityBeginTimeString;
    private String ActivityEndTimeString;
    private String ActivityUrl;
    /**
     * Any int is accepted. The class defines no named status values, so the meaning of each number
     * rests with whoever sets it.
     */
    private int ActivityStatus;
    private String BigBanner;
    private String SmallBanner;
    private String ShareImage;
    private String CreateDate;
    private int CreateID;
    /**
     * Stored as an int rather than a boolean, so values other than 0 and 1 are kept unchanged; a
     * fresh bean reads 0.
     */
    private int IsDel;
    /**
     * Unlike ActivityId (a long) and CreateID and UpdateID (ints), this identifier is text, so
     * comparing it with those numeric ids needs a conversion.
     */
    private String RecordID;
    private String UpdateDate;
    private int UpdateID;
    private int RegisteredNum;

    public String getActityRegistrationFee() {
        return ActityRegistrationFee;
    }

    public void setActityRegistrationFee(String actityRegistrationFee) {
        ActityRegistrationFee = actityRegistrationFee;
    }

    /**
     * Returns 0 until setActivityId is called, since long fields default to zero.
     */
    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        ActivityTitle = activityTitle;
    }

    public String getActivityAddress() {
        return ActivityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        ActivityAddress = activityAddress;
    }

    public String getActivityAbstract() {
        return ActivityAbstract;
    }

    public void setActivityAbstract(String activityAbstract) {
        ActivityAbstract = activityAbstract;
    }

    public String getActivityDetail() {
        return ActivityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        ActivityDetail = activityDetail;
    }

    public String getActivityBeginTime() {
        return ActivityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        ActivityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return ActivityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        ActivityEndTime = activityEndTime;
    }

    public int getActivityPeopleNum() {
        return ActivityPeopleNum;
    }

    public void setActivityPeopleNum(int activityPeopleNum) {
        ActivityPeopleNum = activityPeopleNum;
    }

    public String getActivityBeginTimeString() {
        return ActivityBeginTimeString;
    }

    public void setActivityBeginTimeString(String activityBeginTimeString) {
        ActivityBeginTimeString = activityBeginTimeString;
    }

    public String getActivityEndTimeString() {
        return ActivityEndTimeString;
    }

    public void setActivityEndTimeString(String activityEndTimeString) {
        ActivityEndTimeString = activityEndTimeString;
    }

    public String getActivityUrl() {
        return ActivityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        ActivityUrl = activityUrl;
    }

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        ActivityStatus = activityStatus;
    }

    public String getBigBanner() {
        return BigBanner;
    }

    public void setBigBanner(String bigBanner) {
        BigBanner = bigBanner;
    }

    public String getSmallBanner() {
        return SmallBanner;
    }

    public void setSmallBanner(String smallBanner) {
        SmallBanner = smallBanner;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String shareImage) {
        ShareImage = shareImage;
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

    public int getRegisteredNum() {
        return RegisteredNum;
    }

    public void setRegisteredNum(int registeredNum) {
        RegisteredNum = registeredNum;
    }
}
