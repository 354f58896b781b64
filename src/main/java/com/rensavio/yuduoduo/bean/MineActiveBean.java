/*
 * Describes one activity entry with display content, share text, a link, scheduling times and
 * several integer codes, using only fields with getters and setters and no logic. The IsShow flag
 * is reachable through two accessor pairs that read and write the same field, so either pair can
 * be used and they always agree.
 */
package com.rensavio.yuduoduo.bean;

public class MineActiveBean {

    /**
     * ActivityId is a long, while the other ids and codes are ints.
     */
    private long ActivityId;
    private String Abstract;
    /**
     * Times are strings and are never parsed here, so comparing BeginTime with CreateTime or
     * UpdateTime needs parsing by the caller.
     */
    private String BeginTime;
    private String CreateTime;
    private String EditPeople;
    private int FlowId;
    private String ImgSize;
    private boolean IsShow;
    private int JumpType;
    private int Orders;
    private String Pic;
    private String ShareDescription;
    private String ShareTitle;
    private int SourseType;
    private int Status;
    /**
     * TimeLimit, Orders, JumpType, SourseType, Status and Type are raw ints with no range check;
     * an unset instance reports 0 for each.
     */
    private int TimeLimit;
    private String Title;
    private int Type;
    private String UpdateTime;
    private String Url;

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public String getAbstract() {
        return Abstract;
    }

    /**
     * The parameter is not named abstract because that word is a reserved Java keyword.
     */
    public void setAbstract(String anAbstract) {
        Abstract = anAbstract;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEditPeople() {
        return EditPeople;
    }

    public void setEditPeople(String editPeople) {
        EditPeople = editPeople;
    }

    public int getFlowId() {
        return FlowId;
    }

    public void setFlowId(int flowId) {
        FlowId = flowId;
    }

    /**
     * isShow/setShow and isIsShow/setIsShow below both access IsShow, so a change made through one
     * pair is seen through the other.
     */
    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public String getImgSize() {
        return ImgSize;
    }

    public void setImgSize(String imgSize) {
        ImgSize = imgSize;
    }

    /**
     * Second accessor pair for the same IsShow field; removing either pair is only safe once
     * nothing calls those method names.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getShareDescription() {
        return ShareDescription;
    }

    public void setShareDescription(String shareDescription) {
        ShareDescription = shareDescription;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public int getSourseType() {
        return SourseType;
    }

    public void setSourseType(int sourseType) {
        SourseType = sourseType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * Url is returned as stored, with no validation or encoding.
     */
    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
