/*
 * Holds the data for one home-screen coupon card popup as plain fields with getters and setters,
 * and lets Android move it between components through Parcel. writeToParcel emits the fields in a
 * fixed sequence and the Parcel constructor reads them back in the same sequence, so the two must
 * always be edited together. CREATOR is what the platform calls to rebuild instances, and newArray
 * supplies typed arrays. No value is validated: numbers default to 0 and strings to null until
 * set.
 */
package com.galvirix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCardPopupBean implements Parcelable {
    private int id;//首页卡片弹窗id
    private int couponType;//优惠券卡片类型
    private String title;//标题
    private double couponValue;//卡片额度
    private String couponValueStr;//卡片额度文本
    /**
     * Second display string for the amount, set independently of couponValue and couponValueStr
     * and parceled directly after couponValueStr.
     */
    private String couponValueStr2;
    /**
     * The numeric range and minMaxBuyPriceStr are set separately, so nothing here keeps the text
     * in step with the two doubles.
     */
    private double minBuyPrice;//达标最小充值金额
    private double maxBuyPrice;//达标最大充值金额
    private String minMaxBuyPriceStr;//达标充值金额文本
    private String applyProductRemark;//适用产品
    private String useRemark;//使用规则
    private String useStartTime;//使用开始时间
    private String useEndTime;//使用结束时间
    private int status;//状态
    private int useStatus;//使用状态
    private String iosColor;//iOS卡片颜色
    /**
     * Colour values are kept as the strings given, with no parsing or format check in this class.
     */
    private String androidColor;//Android卡片颜色
    private int loginStatus;//登录状态
    private int popupFreq;//弹窗频率
    private int alertsMode;//弹窗样式
    private int popupTypeId;//本次弹窗类型ID
    private int popupClassID;//弹窗ID
    private int productType2Id;//产品子品类
    private int productId;//产品ID
    private int appTemplateType;//app模版类型
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductType2Id() {
        return productType2Id;
    }

    public void setProductType2Id(int productType2Id) {
        this.productType2Id = productType2Id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAppTemplateType() {
        return appTemplateType;
    }

    public void setAppTemplateType(int appTemplateType) {
        this.appTemplateType = appTemplateType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw double, while couponValueStr holds a separately set text form that may not
     * match it.
     */
    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponValueStr() {
        return couponValueStr;
    }

    public void setCouponValueStr(String couponValueStr) {
        this.couponValueStr = couponValueStr;
    }

    public String getCouponValueStr2() {
        return couponValueStr2;
    }

    public void setCouponValueStr2(String couponValueStr2) {
        this.couponValueStr2 = couponValueStr2;
    }

    public double getMinBuyPrice() {
        return minBuyPrice;
    }

    public void setMinBuyPrice(double minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public double getMaxBuyPrice() {
        return maxBuyPrice;
    }

    public void setMaxBuyPrice(double maxBuyPrice) {
        this.maxBuyPrice = maxBuyPrice;
    }

    public String getMinMaxBuyPriceStr() {
        return minMaxBuyPriceStr;
    }

    public void setMinMaxBuyPriceStr(String minMaxBuyPriceStr) {
        this.minMaxBuyPriceStr = minMaxBuyPriceStr;
    }

    public String getApplyProductRemark() {
        return applyProductRemark;
    }

    public void setApplyProductRemark(String applyProductRemark) {
        this.applyProductRemark = applyProductRemark;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getIosColor() {
        return iosColor;
    }

    public void setIosColor(String iosColor) {
        this.iosColor = iosColor;
    }

    public String getAndroidColor() {
        return androidColor;
    }

    public void setAndroidColor(String androidColor) {
        this.androidColor = androidColor;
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

    public int getAlertsMode() {
        return alertsMode;
    }

    public void setAlertsMode(int alertsMode) {
        this.alertsMode = alertsMode;
    }

    public int getPopupTypeId() {
        return popupTypeId;
    }

    public void setPopupTypeId(int popupTypeId) {
        this.popupTypeId = popupTypeId;
    }

    public int getPopupClassID() {
        return popupClassID;
    }

    public void setPopupClassID(int popupClassID) {
        this.popupClassID = popupClassID;
    }
    /**
     * Leaves every int and double at 0 and every String at null, so callers fill the fields
     * through the setters.
     */
    public HomeCardPopupBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 25 values in this exact order: id, couponType, title, the amounts and their
        // texts, remarks and times, status fields, colours, popup fields, then productType2Id,
        // productId and appTemplateType; the Parcel constructor must read the same types in the
        // same order.
        dest.writeInt(this.id);
        dest.writeInt(this.couponType);
        // writeString accepts null, so an unset string comes back as null after the round trip.
        dest.writeString(this.title);
        // Doubles are written as full 8-byte values, so couponValue is restored exactly with no
        // rounding.
        dest.writeDouble(this.couponValue);
        dest.writeString(this.couponValueStr);
        dest.writeString(this.couponValueStr2);
        dest.writeDouble(this.minBuyPrice);
        dest.writeDouble(this.maxBuyPrice);
        dest.writeString(this.minMaxBuyPriceStr);
        dest.writeString(this.applyProductRemark);
        dest.writeString(this.useRemark);
        dest.writeString(this.useStartTime);
        dest.writeString(this.useEndTime);
        dest.writeInt(this.status);
        dest.writeInt(this.useStatus);
        dest.writeString(this.iosColor);
        dest.writeString(this.androidColor);
        dest.writeInt(this.loginStatus);
        dest.writeInt(this.popupFreq);
        dest.writeInt(this.alertsMode);
        dest.writeInt(this.popupTypeId);
        dest.writeInt(this.popupClassID);
        // The last three values follow popupClassID, and any new field must take the same position
        // in both this method and the Parcel constructor.
        dest.writeInt(this.productType2Id);
        dest.writeInt(this.productId);
        dest.writeInt(this.appTemplateType);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; a type or
     * position mismatch shifts every later read, so each field after it would take the wrong
     * value.
     */
    protected HomeCardPopupBean(Parcel in) {
        this.id = in.readInt();
        this.couponType = in.readInt();
        // readString returns null for a string that was written as null.
        this.title = in.readString();
        this.couponValue = in.readDouble();
        this.couponValueStr = in.readString();
        this.couponValueStr2 = in.readString();
        this.minBuyPrice = in.readDouble();
        this.maxBuyPrice = in.readDouble();
        this.minMaxBuyPriceStr = in.readString();
        this.applyProductRemark = in.readString();
        this.useRemark = in.readString();
        this.useStartTime = in.readString();
        this.useEndTime = in.readString();
        this.status = in.readInt();
        this.useStatus = in.readInt();
        this.iosColor = in.readString();
        this.androidColor = in.readString();
        this.loginStatus = in.readInt();
        this.popupFreq = in.readInt();
        this.alertsMode = in.readInt();
        this.popupTypeId = in.readInt();
        this.popupClassID = in.readInt();
        // These three reads match the final three writes; dropping one would leave every later
        // read off by one value.
        this.productType2Id = in.readInt();
        this.productId = in.readInt();
        this.appTemplateType = in.readInt();
    }

    /**
     * The platform looks up this public static final field by the name CREATOR when it unparcels
     * the type, for example from Intent extras or a Bundle.
     */
    public static final Parcelable.Creator<HomeCardPopupBean> CREATOR = new Parcelable.Creator<HomeCardPopupBean>() {
        @Override
        public HomeCardPopupBean createFromParcel(Parcel source) {
            return new HomeCardPopupBean(source);
        }

        @Override
        public HomeCardPopupBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills when
            // it reads arrays or lists.
            return new HomeCardPopupBean[size];
        }
    };
}
