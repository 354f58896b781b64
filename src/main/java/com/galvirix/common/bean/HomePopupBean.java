/*
 * Holds one home-screen popup entry, with its title, image, link, display window, frequency, style
 * and share settings, and moves it between Android components through Parcel. writeToParcel and
 * the Parcel constructor handle the same 16 fields in the same order, and CREATOR rebuilds
 * instances from a parcel. Dates are kept as strings, each with a separate text form, and nothing
 * is parsed or checked here.
 */
package com.galvirix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePopupBean implements Parcelable {
    private int id;
    private int popupClassID;//弹窗分类ID
    private int popupTypeId;//告知弹窗类型ID
    private String title;//弹窗标题
    private String photo;//图片
    private String url;//url
    private String startDate;//首页大弹窗开始时间
    /**
     * Display text for startDate, set independently of it; neither of the two is parsed in this
     * class.
     */
    private String startDateText;
    private String endDate;//首页大弹窗结束时间
    private String endDateText;
    /**
     * Stored as a String, unlike the int type fields, and parceled as a string right after
     * endDateText.
     */
    private String cardType;
    private int loginStatus;//登录状态
    private int popupFreq;//弹窗频率
    private int aertsMode;//弹窗样式
    private int shareRewardID;//赠送记录ID
    private int shareType;//分享类型

    /**
     * Leaves the ints at 0 and the strings at null until the setters run.
     */
    public HomePopupBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPopupClassID() {
        return popupClassID;
    }

    public void setPopupClassID(int popupClassID) {
        this.popupClassID = popupClassID;
    }

    public int getPopupTypeId() {
        return popupTypeId;
    }

    public void setPopupTypeId(int popupTypeId) {
        this.popupTypeId = popupTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returned exactly as stored, with no format check, and it may be null when never set.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDateText() {
        return startDateText;
    }

    public void setStartDateText(String startDateText) {
        this.startDateText = startDateText;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public void setEndDateText(String endDateText) {
        this.endDateText = endDateText;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getPopupFreq() {
        return popupFreq;
    }

    public void setPopupFreq(int popupFreq) {
        this.popupFreq = popupFreq;
    }

    public int getAertsMode() {
        return aertsMode;
    }

    public void setAertsMode(int aertsMode) {
        this.aertsMode = aertsMode;
    }

    public int getShareRewardID() {
        return shareRewardID;
    }

    public void setShareRewardID(int shareRewardID) {
        this.shareRewardID = shareRewardID;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three leading ints, then eight strings from title to cardType, then five ints
        // from loginStatus to shareType; the Parcel constructor reads in exactly this order.
        dest.writeInt(this.id);
        dest.writeInt(this.popupClassID);
        dest.writeInt(this.popupTypeId);
        dest.writeString(this.title);
        dest.writeString(this.photo);
        dest.writeString(this.url);
        dest.writeString(this.startDate);
        dest.writeString(this.startDateText);
        dest.writeString(this.endDate);
        dest.writeString(this.endDateText);
        dest.writeString(this.cardType);
        dest.writeInt(this.loginStatus);
        dest.writeInt(this.popupFreq);
        dest.writeInt(this.aertsMode);
        dest.writeInt(this.shareRewardID);
        dest.writeInt(this.shareType);
    }

    /**
     * Mirrors writeToParcel read for read; if a write of loginStatus were removed, the popupFreq
     * value would be read into loginStatus and every later field would shift by one.
     */
    protected HomePopupBean(Parcel in) {
        this.id = in.readInt();
        this.popupClassID = in.readInt();
        this.popupTypeId = in.readInt();
        // A string written as null is read back as null.
        this.title = in.readString();
        this.photo = in.readString();
        this.url = in.readString();
        this.startDate = in.readString();
        this.startDateText = in.readString();
        this.endDate = in.readString();
        this.endDateText = in.readString();
        this.cardType = in.readString();
        this.loginStatus = in.readInt();
        this.popupFreq = in.readInt();
        this.aertsMode = in.readInt();
        this.shareRewardID = in.readInt();
        this.shareType = in.readInt();
    }

    /**
     * Located by the platform through this exact field name when it recreates HomePopupBean from a
     * parcel.
     */
    public static final Parcelable.Creator<HomePopupBean> CREATOR = new Parcelable.Creator<HomePopupBean>() {
        @Override
        public HomePopupBean createFromParcel(Parcel source) {
            return new HomePopupBean(source);
        }

        @Override
        public HomePopupBean[] newArray(int size) {
            // Returns an array of nulls that the platform fills while unparceling.
            return new HomePopupBean[size];
        }
    };
}
