/*
 * Holds the data for one rental listing's detail view as a tree of plain objects: one
 * RoomDetailBean for the listing itself, plus lists of images, other rooms and flatmates, where
 * each flatmate carries its own list of specials. No method computes anything: every getter
 * returns the stored value or reference, and every setter replaces it, so whatever fills the bean
 * decides all values. The nested classes are inner (non-static) classes, so building one by hand
 * needs an enclosing instance, as in detail.new ImgLstBean(). The three top-level lists start
 * empty, while the nested specials list starts null.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 租房详情property Bean
 */

public class HouseDetailBean {
    /**
     * Has no initializer, so getRoomDetail returns null until setRoomDetail is called; unlike the
     * three lists below, there is no empty default.
     */
    private RoomDetailBean RoomDetail;
    /**
     * The three lists start as empty ArrayLists, so callers can iterate or call size() without a
     * null check. A setter given null replaces that default and brings the null case back.
     */
    private List<ImgLstBean> ImgLst = new ArrayList<>();
    private List<RoomLstBean> RoomLst = new ArrayList<>();
    private List<FlatmatesBean> flatmates = new ArrayList<>();


    public RoomDetailBean getRoomDetail() {
        return RoomDetail;
    }

    /**
     * Replaces the reference outright; passing null makes getRoomDetail return null again.
     */
    public void setRoomDetail(RoomDetailBean RoomDetail) {
        this.RoomDetail = RoomDetail;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this bean directly.
     */
    public List<ImgLstBean> getImgLst() {
        return ImgLst;
    }

    /**
     * Stores the caller's list reference as it is: later changes the caller makes to that list
     * show up here, and passing null discards the empty default.
     */
    public void setImgLst(List<ImgLstBean> ImgLst) {
        this.ImgLst = ImgLst;
    }

    /**
     * Same live-list behaviour as getImgLst: the result is the bean's own field.
     */
    public List<RoomLstBean> getRoomLst() {
        return RoomLst;
    }

    /**
     * Keeps the given reference; the list's order is whatever the caller supplied, since nothing
     * here sorts it.
     */
    public void setRoomLst(List<RoomLstBean> RoomLst) {
        this.RoomLst = RoomLst;
    }

    /**
     * Returns the bean's own list. Each element's specialsList may still be null, so walk it with
     * a check.
     */
    public List<FlatmatesBean> getFlatmates() {
        return flatmates;
    }

    /**
     * Takes the caller's list as is; a null argument makes getFlatmates return null instead of an
     * empty list.
     */
    public void setFlatmates(List<FlatmatesBean> flatmates) {
        this.flatmates = flatmates;
    }


    /**
     * One image entry: an address string plus an int order key. Nothing in this file sorts by that
     * key, so callers order the list themselves, for example
     * getImgLst().sort(Comparator.comparingInt(ImgLstBean::getSort)).
     */
    public class ImgLstBean {
        private String ImgAddress;
        /**
         * Defaults to 0 when never set, so entries without an explicit value tie with each other
         * at 0 when sorted.
         */
        private int Sort;

        public String getImgAddress() {
            return ImgAddress;
        }

        public void setImgAddress(String ImgAddress) {
            this.ImgAddress = ImgAddress;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }

    /**
     * Record for the listing itself, mixing int codes and strings. It is the only class in this
     * file that implements Serializable, so fields added here should be of serializable types,
     * such as the primitives and Strings already used.
     */
    public class RoomDetailBean implements Serializable {
        private int Advance;
        private int AdvanceType;
        /**
         * Area is text here while AreaID holds a separate int; the two are set independently and
         * nothing keeps them consistent.
         */
        private String Area;
        private int AreaID;
        private String ComName;
        private int Deposit;
        private String District;
        private String Feature;
        private int HID;
        private int Hall;
        private String HouseNo;
        private int HousekeeperUserId;
        /**
         * Kept as an int rather than a boolean, so a check on it compares against whatever int
         * codes the data uses; it reads 0 when never set.
         */
        private int IsCollection;
        private String Name;
        private String Note;
        /**
         * Coordinates are stored as strings, so numeric use needs parsing, e.g.
         * Double.parseDouble(getP_Lat()), which throws for null or non-numeric text.
         */
        private String P_Lat;
        private String P_Lng;
        private int ParentID;
        /**
         * Rental is an int here but a double in RoomLstBean, and price is a double in
         * FlatmatesBean. Copying one of those values into this field needs an explicit cast that
         * drops the fraction: (int) 2500.5 gives 2500.
         */
        private int Rental;
        private int RentType;
        private int Room;
        private int RoomNum;
        private int SeveralLayers;
        private int Sex;
        private int Status;
        private String Street;
        /**
         * SubwaysID and SubwayzID are two separate int fields with their own accessors; neither is
         * derived from the other.
         */
        private int SubwaysID;
        private int SubwayzID;
        private String Title;
        private int Toilet;
        private int TotalHeight;
        private int UnitNo;
        /**
         * VillageID is a String, while every other field ending in ID or Id in this class is an
         * int, so comparing it with those needs a conversion.
         */
        private String VillageID;
        private int buildingId;
        private String houseLayout;
        private String Orientation;
        private int OutGroupId;
        /**
         * PublicConfig and RoomConfig hold single strings; any splitting into individual items is
         * left to the code that reads them.
         */
        private String PublicConfig;
        private String RoomConfig;

        public int getAdvance() {
            return Advance;
        }

        public void setAdvance(int Advance) {
            this.Advance = Advance;
        }

        public int getAdvanceType() {
            return AdvanceType;
        }

        public void setAdvanceType(int AdvanceType) {
            this.AdvanceType = AdvanceType;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public String getComName() {
            return ComName;
        }

        public void setComName(String ComName) {
            this.ComName = ComName;
        }

        public int getDeposit() {
            return Deposit;
        }

        public void setDeposit(int Deposit) {
            this.Deposit = Deposit;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getFeature() {
            return Feature;
        }

        public void setFeature(String Feature) {
            this.Feature = Feature;
        }

        public int getHID() {
            return HID;
        }

        public void setHID(int HID) {
            this.HID = HID;
        }

        public int getHall() {
            return Hall;
        }

        public void setHall(int Hall) {
            this.Hall = Hall;
        }

        public String getHouseNo() {
            return HouseNo;
        }

        public void setHouseNo(String HouseNo) {
            this.HouseNo = HouseNo;
        }

        public int getHousekeeperUserId() {
            return HousekeeperUserId;
        }

        public void setHousekeeperUserId(int HousekeeperUserId) {
            this.HousekeeperUserId = HousekeeperUserId;
        }

        public int getIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(int IsCollection) {
            this.IsCollection = IsCollection;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getOrientation() {
            return Orientation;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
        }

        public int getOutGroupId() {
            return OutGroupId;
        }

        public void setOutGroupId(int OutGroupId) {
            this.OutGroupId = OutGroupId;
        }

        public String getP_Lat() {
            return P_Lat;
        }

        public void setP_Lat(String P_Lat) {
            this.P_Lat = P_Lat;
        }

        public String getP_Lng() {
            return P_Lng;
        }

        public void setP_Lng(String P_Lng) {
            this.P_Lng = P_Lng;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getPublicConfig() {
            return PublicConfig;
        }

        public void setPublicConfig(String PublicConfig) {
            this.PublicConfig = PublicConfig;
        }

        /**
         * These accessors come before the RegionID field, which is declared at the end of the
         * class; Java resolves instance fields regardless of where they are declared.
         */
        public int getRegionID() {
            return RegionID;
        }

        public void setRegionID(int RegionID) {
            this.RegionID = RegionID;
        }

        public int getRental() {
            return Rental;
        }

        public void setRental(int Rental) {
            this.Rental = Rental;
        }

        public int getRentType() {
            return RentType;
        }

        public void setRentType(int RentType) {
            this.RentType = RentType;
        }

        public int getRoom() {
            return Room;
        }

        public void setRoom(int Room) {
            this.Room = Room;
        }

        public String getRoomConfig() {
            return RoomConfig;
        }

        public void setRoomConfig(String RoomConfig) {
            this.RoomConfig = RoomConfig;
        }

        public int getRoomNum() {
            return RoomNum;
        }

        public void setRoomNum(int RoomNum) {
            this.RoomNum = RoomNum;
        }

        public int getSeveralLayers() {
            return SeveralLayers;
        }

        public void setSeveralLayers(int SeveralLayers) {
            this.SeveralLayers = SeveralLayers;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStreet() {
            return Street;
        }

        public void setStreet(String Street) {
            this.Street = Street;
        }

        public int getSubwaysID() {
            return SubwaysID;
        }

        public void setSubwaysID(int SubwaysID) {
            this.SubwaysID = SubwaysID;
        }

        public int getSubwayzID() {
            return SubwayzID;
        }

        public void setSubwayzID(int SubwayzID) {
            this.SubwayzID = SubwayzID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getToilet() {
            return Toilet;
        }

        public void setToilet(int Toilet) {
            this.Toilet = Toilet;
        }

        public int getTotalHeight() {
            return TotalHeight;
        }

        public void setTotalHeight(int TotalHeight) {
            this.TotalHeight = TotalHeight;
        }

        public int getUnitNo() {
            return UnitNo;
        }

        public void setUnitNo(int UnitNo) {
            this.UnitNo = UnitNo;
        }

        public String getVillageID() {
            return VillageID;
        }

        public void setVillageID(String VillageID) {
            this.VillageID = VillageID;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public String getHouseLayout() {
            return houseLayout;
        }

        public void setHouseLayout(String houseLayout) {
            this.houseLayout = houseLayout;
        }

        /**
         * An ordinary instance field even though it sits after the methods that use it; it
         * defaults to 0 like the other ints.
         */
        private int RegionID;
    }

    /**
     * Summary record for each entry in RoomLst. It repeats many RoomDetailBean fields under the
     * same names, but Rental is a double here, and there are no street, district, coordinate or
     * configuration strings. A RoomLstBean therefore cannot fill a full RoomDetailBean without
     * another source for those values.
     */
    public class RoomLstBean {
        private int AreaID;
        private int Deposit;
        private int HID;
        private int Hall;
        private int HousekeeperUserId;
        /**
         * A single image string per room, whereas the detail part uses the separate ImgLst list of
         * ImgLstBean entries.
         */
        private String ImageUrl;
        private int IsCollection;
        private int ParentID;
        /**
         * Declared as a double, so fractional rents survive here; formatting for display is left
         * to the caller.
         */
        private double Rental;
        private int RentType;
        private int Room;
        private int RoomNum;
        private int SeveralLayers;
        private int Sex;
        private int Status;
        private int SubwaysID;
        private int SubwayzID;
        private String Title;
        private int Toilet;
        private int TotalHeight;
        private int UnitNo;
        private String Area;
        /**
         * RegionID, OutGroupId and buildingId sit with the other ints and default to 0 when never
         * set; a 0 is indistinguishable from an explicit zero.
         */
        private int RegionID;
        private int OutGroupId;
        private int buildingId;
        private String houseLayout;

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public int getDeposit() {
            return Deposit;
        }

        public void setDeposit(int Deposit) {
            this.Deposit = Deposit;
        }

        public int getHID() {
            return HID;
        }

        public void setHID(int HID) {
            this.HID = HID;
        }

        public int getHall() {
            return Hall;
        }

        public void setHall(int Hall) {
            this.Hall = Hall;
        }

        public int getHousekeeperUserId() {
            return HousekeeperUserId;
        }

        public void setHousekeeperUserId(int HousekeeperUserId) {
            this.HousekeeperUserId = HousekeeperUserId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(int IsCollection) {
            this.IsCollection = IsCollection;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public double getRental() {
            return Rental;
        }

        public void setRental(double Rental) {
            this.Rental = Rental;
        }

        public int getRentType() {
            return RentType;
        }

        public void setRentType(int RentType) {
            this.RentType = RentType;
        }

        public int getRoom() {
            return Room;
        }

        public void setRoom(int Room) {
            this.Room = Room;
        }

        public int getRoomNum() {
            return RoomNum;
        }

        public void setRoomNum(int RoomNum) {
            this.RoomNum = RoomNum;
        }

        public int getSeveralLayers() {
            return SeveralLayers;
        }

        public void setSeveralLayers(int SeveralLayers) {
            this.SeveralLayers = SeveralLayers;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getSubwaysID() {
            return SubwaysID;
        }

        public void setSubwaysID(int SubwaysID) {
            this.SubwaysID = SubwaysID;
        }

        public int getSubwayzID() {
            return SubwayzID;
        }

        public void setSubwayzID(int SubwayzID) {
            this.SubwayzID = SubwayzID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getToilet() {
            return Toilet;
        }

        public void setToilet(int Toilet) {
            this.Toilet = Toilet;
        }

        public int getTotalHeight() {
            return TotalHeight;
        }

        public void setTotalHeight(int TotalHeight) {
            this.TotalHeight = TotalHeight;
        }

        public int getUnitNo() {
            return UnitNo;
        }

        public void setUnitNo(int UnitNo) {
            this.UnitNo = UnitNo;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getRegionID() {
            return RegionID;
        }

        public void setRegionID(int RegionID) {
            this.RegionID = RegionID;
        }

        public int getOutGroupId() {
            return OutGroupId;
        }

        public void setOutGroupId(int OutGroupId) {
            this.OutGroupId = OutGroupId;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public String getHouseLayout() {
            return houseLayout;
        }

        public void setHouseLayout(String houseLayout) {
            this.houseLayout = houseLayout;
        }
    }


    /**
     * Per-room record in the flatmates list. Every field is independent data with plain accessors;
     * houseId and roomId are ints, while flatmateId and serialNum are strings.
     */
    public class FlatmatesBean {
        private int IsSingleGuard;
        private int Isbalcony;
        private int Status;
        private int houseId;
        private String photoUrlFull;
        /**
         * Declared as a double like RoomLstBean.Rental, unlike the int Rental in RoomDetailBean.
         */
        private double price;
        private int roomId;
        private int roomType;
        private String serialNum;
        private int space;
        private String thumbnail;
        private String country;
        private String flatmateId;
        private int gender;
        private String occupation;
        private String photoUrl;
        /**
         * Rent start and end are plain strings, so nothing here checks that they parse as dates or
         * that rentStart comes before rentEnd.
         */
        private String rentEnd;
        private String rentStart;
        /**
         * Has no initializer, unlike the top-level lists, so it stays null until setSpecialsList
         * runs.
         */
        private List<SpecialsListBean> specialsList;

        public int getIsSingleGuard() {
            return IsSingleGuard;
        }

        public void setIsSingleGuard(int IsSingleGuard) {
            this.IsSingleGuard = IsSingleGuard;
        }

        public int getIsbalcony() {
            return Isbalcony;
        }

        public void setIsbalcony(int Isbalcony) {
            this.Isbalcony = Isbalcony;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public String getPhotoUrlFull() {
            return photoUrlFull;
        }

        public void setPhotoUrlFull(String photoUrlFull) {
            this.photoUrlFull = photoUrlFull;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public int getSpace() {
            return space;
        }

        public void setSpace(int space) {
            this.space = space;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlatmateId() {
            return flatmateId;
        }

        public void setFlatmateId(String flatmateId) {
            this.flatmateId = flatmateId;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRentEnd() {
            return rentEnd;
        }

        public void setRentEnd(String rentEnd) {
            this.rentEnd = rentEnd;
        }

        public String getRentStart() {
            return rentStart;
        }

        public void setRentStart(String rentStart) {
            this.rentStart = rentStart;
        }

        /**
         * Returns null when no list was ever set; otherwise it returns the stored list itself.
         */
        public List<SpecialsListBean> getSpecialsList() {
            return specialsList;
        }

        public void setSpecialsList(List<SpecialsListBean> specialsList) {
            this.specialsList = specialsList;
        }

        /**
         * One tag entry, nested two levels deep: constructing it directly needs a FlatmatesBean
         * instance, as in flatmate.new SpecialsListBean(). The id and signId ints are separate
         * values, and nothing ties one to the other.
         */
        public class SpecialsListBean {
            private int id;
            private String name;
            private int signId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSignId() {
                return signId;
            }

            public void setSignId(int signId) {
                this.signId = signId;
            }
        }
    }


}
