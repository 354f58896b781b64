/*
 * Plain mutable holder for one event entry: identifiers, title texts, city and address, a URL,
 * start and end times, poster and share images, two people counts and a state code. No method
 * validates or converts anything. Each getter returns exactly what the matching setter last
 * stored, and unset fields keep Java defaults (null for strings, 0 for ints).
 */
package com.rensavio.yuduoduo.bean;

public class RentalEventBean {

    private String Id;
    private int Type;
    /**
     * This is an int named Object. Java keeps field names and type names apart, so
     * java.lang.Object still resolves normally as a type inside this class.
     */
    private int Object;
    private String Title;
    private String City;
    private String Address;
    private String Url;
    private String SubTitle;
    /**
     * Times are kept as raw strings; no parsing is done here, and nothing checks that StartTime
     * comes before EndTime.
     */
    private String StartTime;
    private String EndTime;
    private String Poster;
    /**
     * PeopleNum and RealPeopleNum are independent ints; nothing here keeps one within the other.
     */
    private int PeopleNum;
    private int RealPeopleNum;
    private int State;
    private String ShareImage;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getObject() {
        return Object;
    }

    public void setObject(int Object) {
        this.Object = Object;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getPoster() {
        return Poster;
    }

    public void setPoster(String Poster) {
        this.Poster = Poster;
    }

    public int getPeopleNum() {
        return PeopleNum;
    }

    public void setPeopleNum(int PeopleNum) {
        this.PeopleNum = PeopleNum;
    }

    public int getRealPeopleNum() {
        return RealPeopleNum;
    }

    public void setRealPeopleNum(int RealPeopleNum) {
        this.RealPeopleNum = RealPeopleNum;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String ShareImage) {
        this.ShareImage = ShareImage;
    }
}
