/*
 * Plain holder for one benefits entry with eight String fields, Amount, dates, IsPay and Title
 * among them. Each field is read and written through a getter and setter without parsing.
 */
package com.rensavio.yuduoduo.bean;

public class BenefitsBean {

    private String Amount;
    private String BillId;
    private String Deadline;
    private String EndDate;
    private String IsPay;
    private String PayDate;
    private String StartDate;
    private String Title;

    public String getAmount() {
        return Amount;
    }

    /**
     * The parameters share the fields' capitalised names, so this. is required. Without it, each
     * setter would assign the parameter to itself and leave the field unchanged.
     */
    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String BillId) {
        this.BillId = BillId;
    }

    public String getDeadline() {
        return Deadline;
    }

    public void setDeadline(String Deadline) {
        this.Deadline = Deadline;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    /**
     * IsPay is a String, not a boolean; no value is interpreted here.
     */
    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String IsPay) {
        this.IsPay = IsPay;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String PayDate) {
        this.PayDate = PayDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
