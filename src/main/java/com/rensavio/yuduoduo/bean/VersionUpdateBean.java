/*
 * Holds one version-update record: Android and iOS addresses, a version number string, a
 * force-update code, remark text, an id, a deletion code and several timestamps. It only stores
 * these values. It does not compare VersionNum against anything or act on ForceUpdate.
 */
package com.rensavio.yuduoduo.bean;

public class VersionUpdateBean {

    private String AndroidAddress;
    private String CreateTime;
    /**
     * An int, not a boolean, and this class puts no limit on its values.
     */
    private int ForceUpdate;
    private String IOSAddress;
    private int Id;
    private int IsDeleted;
    private String Remark;
    private String UpdateTime;
    /**
     * Kept as a string, so ordering versions needs parsing outside this class. Comparing these
     * strings lexically would put "1.10" before "1.9".
     */
    private String VersionNum;
    private String CurrentDate;

    public String getAndroidAddress() {
        return AndroidAddress;
    }

    public void setAndroidAddress(String AndroidAddress) {
        this.AndroidAddress = AndroidAddress;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(int ForceUpdate) {
        this.ForceUpdate = ForceUpdate;
    }

    public String getIOSAddress() {
        return IOSAddress;
    }

    public void setIOSAddress(String IOSAddress) {
        this.IOSAddress = IOSAddress;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getVersionNum() {
        return VersionNum;
    }

    public void setVersionNum(String VersionNum) {
        this.VersionNum = VersionNum;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }
}
