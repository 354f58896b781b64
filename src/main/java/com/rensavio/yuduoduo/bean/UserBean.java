/*
 * Plain mutable holder for a user's identity data: user ids, open ids, a new-user code, a coupon
 * count in both int and string form, a head portrait, a mobile number, and whether a password is
 * set. Getters return what the setters stored. Nothing keeps CouponCount and CouponCountString in
 * agreement.
 */
package com.rensavio.yuduoduo.bean;

public class UserBean {

    private int IsOpenID;
    private String YXEOpenId;
    private String UserID;
    private String YXEUserId;
    private int IsNewUser;
    private int CouponCount;
    private String CouponCountString;
    private String HeadPortrait;
    private String Mobile;

    public String getWXOpenid() {
        return WXOpenid;
    }

    public void setWXOpenid(String WXOpenid) {
        this.WXOpenid = WXOpenid;
    }

    /**
     * Declared between methods, like HavePwd below; field position has no effect in Java.
     */
    private String WXOpenid;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public boolean isHavePwd() {
        return HavePwd;
    }

    public void setHavePwd(boolean havePwd) {
        HavePwd = havePwd;
    }

    /**
     * Defaults to false until set, so a bean that never received this value reports no password.
     */
    private boolean HavePwd;

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int IsNewUser) {
        this.IsNewUser = IsNewUser;
    }

    public int getIsOpenID() {
        return IsOpenID;
    }

    public void setIsOpenID(int IsOpenID) {
        this.IsOpenID = IsOpenID;
    }

    public String getYXEOpenId() {
        return YXEOpenId;
    }

    public void setYXEOpenId(String YXEOpenId) {
        this.YXEOpenId = YXEOpenId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getYXEUserId() {
        return YXEUserId;
    }

    public void setYXEUserId(String YXEUserId) {
        this.YXEUserId = YXEUserId;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int CouponCount) {
        this.CouponCount = CouponCount;
    }

    public String getCouponCountString() {
        return CouponCountString;
    }

    public void setCouponCountString(String CouponCountString) {
        this.CouponCountString = CouponCountString;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    /**
     * Only the fields listed here appear in the text; Mobile and WXOpenid are not included.
     * HavePwd is wrapped in single quotes like the string fields, so it prints as 'true' or
     * 'false', and null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "IsOpenID=" + IsOpenID +
                ", YXEOpenId='" + YXEOpenId + '\'' +
                ", UserID='" + UserID + '\'' +
                ", YXEUserId='" + YXEUserId + '\'' +
                ", IsNewUser=" + IsNewUser +
                ", CouponCount=" + CouponCount +
                ", CouponCountString='" + CouponCountString + '\'' +
                ", HeadPortrait='" + HeadPortrait + '\'' +
                ", HavePwd='" + HavePwd + '\'' +
                '}';
    }
}
