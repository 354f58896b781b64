/*
 * Holds one housekeeper's profile: area and district, name and position, several phone strings, a
 * photo address, rank, remark, room count and score, each read or replaced by a plain accessor.
 * Rank and RoomNumber are ints that read 0 when unset, while Score is a String, so sorting or
 * averaging by score needs parsing first, e.g. Double.parseDouble("4.5") gives 4.5.
 */
package com.rensavio.yuduoduo.bean;

public class HouseKeeperBean {

    private String Area;
    private String District;
    /**
     * Mobile, PhoneBranck and PhoneMain are three independent strings, and none is derived from
     * another; a caller choosing a number to show or dial must pick among them and handle any that
     * are null.
     */
    private String Mobile;
    private String Name;
    private String PhoneBranck;
    private String PhoneMain;
    private String PhotoUrl;
    private String Position;
    private int Rank;
    private String Remark;
    private int RoomNumber;
    private String Score;

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhoneBranck() {
        return PhoneBranck;
    }

    public void setPhoneBranck(String PhoneBranck) {
        this.PhoneBranck = PhoneBranck;
    }

    public String getPhoneMain() {
        return PhoneMain;
    }

    public void setPhoneMain(String PhoneMain) {
        this.PhoneMain = PhoneMain;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getRoomNumber() {
        return RoomNumber;
    }

    public void setRoomNumber(int RoomNumber) {
        this.RoomNumber = RoomNumber;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }
}
