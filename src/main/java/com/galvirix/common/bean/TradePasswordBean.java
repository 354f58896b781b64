/*
 * Carries what a trade password input dialog shows and needs: a dialog type, an isNewPassword flag
 * held as an int, and the product name, amount, fee and description strings. It can be built from
 * isNewPassword alone, leaving the rest at 0 or null, or from all six values. It travels between
 * components as a Parcelable, with writeToParcel and the Parcel constructor kept in the same
 * order.
 */
package com.galvirix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易密码输入框 传递数据
 */

public class TradePasswordBean implements Parcelable {
    /**
     * 对话框类型
     */
    private int dialogType;
    /**
     * An int flag rather than a boolean, and the only value that both public constructors require.
     */
    private int isNewPassword;
    private String productName;//产品名称
    /**
     * The amount and the fee are kept as preformatted strings, so no numeric conversion or
     * rounding happens here.
     */
    private String amount;//金额
    private String poundageAmount;//手续费
    private String des;//对话框描述

    /**
     * With this constructor dialogType stays 0 and all four strings stay null.
     */
    public TradePasswordBean(int isNewPassword) {
        this.isNewPassword = isNewPassword;
    }
    public TradePasswordBean(int dialogType, int isNewPassword, String productName, String amount, String poundageAmount, String des) {
        this.dialogType = dialogType;
        this.isNewPassword = isNewPassword;
        this.productName = productName;
        this.amount = amount;
        this.poundageAmount = poundageAmount;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPoundageAmount() {
        return poundageAmount;
    }

    public void setPoundageAmount(String poundageAmount) {
        this.poundageAmount = poundageAmount;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getIsNewPassword() {
        return isNewPassword;
    }

    public void setIsNewPassword(int isNewPassword) {
        this.isNewPassword = isNewPassword;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dialogType, isNewPassword, productName, amount, poundageAmount and des in that
        // order; the Parcel constructor must read them in the same order.
        dest.writeInt(this.dialogType);
        dest.writeInt(this.isNewPassword);
        dest.writeString(this.productName);
        dest.writeString(this.amount);
        dest.writeString(this.poundageAmount);
        dest.writeString(this.des);
    }

    /**
     * Reads back in write order, and strings written as null come back as null.
     */
    protected TradePasswordBean(Parcel in) {
        this.dialogType = in.readInt();
        this.isNewPassword = in.readInt();
        this.productName = in.readString();
        this.amount = in.readString();
        this.poundageAmount = in.readString();
        this.des = in.readString();
    }

    /**
     * The platform uses this field, found by the name CREATOR, to rebuild the bean on the
     * receiving side.
     */
    public static final Parcelable.Creator<TradePasswordBean> CREATOR = new Parcelable.Creator<TradePasswordBean>() {
        @Override
        public TradePasswordBean createFromParcel(Parcel source) {
            return new TradePasswordBean(source);
        }

        @Override
        public TradePasswordBean[] newArray(int size) {
            return new TradePasswordBean[size];
        }
    };
}
