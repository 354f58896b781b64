/*
 * Holds one shared content record as plain fields with a getter and setter each, and does nothing
 * else: no constructor, validation or derived values. Every field starts at its Java default (null
 * for strings, 0 for ints, false for IsShow) until its setter runs. It implements Serializable,
 * and every field is a String, int or boolean, so the whole object can go through Java object
 * serialization.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

public class CommonShareBean implements Serializable {

    private String Abstract;
    /**
     * BeginTime, CreateTime and UpdateTime are stored as raw strings; nothing here parses or
     * compares them, so their format is whatever the caller sets.
     */
    private String BeginTime;
    private String CreateTime;
    private String EditPeople;
    private int FlowId;
    private String ImgSize;
    private boolean IsShow;
    /**
     * JumpType, SourseType, Type, Status and TimeLimit are bare ints with no range check, so any
     * value a caller sets is kept as is.
     */
    private int JumpType;
    private int Orders;
    private String Pic;
    private String ShareDescription;
    private String ShareTitle;
    private int SourseType;
    private int Status;
    private int TimeLimit;
    private String Title;
    private int Type;
    private String UpdateTime;
    private String Url;

    public String getAbstract() {
        return Abstract;
    }

    /**
     * The parameter is called abstractX because abstract is a reserved word in Java and cannot
     * name a variable.
     */
    public void setAbstract(String abstractX) {
        this.Abstract = abstractX;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        this.BeginTime = beginTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getEditPeople() {
        return EditPeople;
    }

    public void setEditPeople(String editPeople) {
        this.EditPeople = editPeople;
    }

    public int getFlowId() {
        return FlowId;
    }

    public void setFlowId(int flowId) {
        this.FlowId = flowId;
    }

    public String getImgSize() {
        return ImgSize;
    }

    public void setImgSize(String imgSize) {
        this.ImgSize = imgSize;
    }

    /**
     * The getter name comes from putting is before the field name IsShow, which gives isIsShow;
     * code that finds accessors by name must use this exact spelling.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        this.IsShow = isShow;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int jumpType) {
        this.JumpType = jumpType;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        this.Orders = orders;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        this.Pic = pic;
    }

    public String getShareDescription() {
        return ShareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.ShareDescription = shareDescription;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.ShareTitle = shareTitle;
    }

    public int getSourseType() {
        return SourseType;
    }

    public void setSourseType(int sourseType) {
        this.SourseType = sourseType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public int getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.TimeLimit = timeLimit;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
}
