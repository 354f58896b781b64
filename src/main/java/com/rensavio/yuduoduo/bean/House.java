/*
 * Models one page of a listing result. The outer House carries paging counters and a list of
 * ListBean entries; each entry describes one listing and may carry a list of SpecialListBean tags.
 * All three types are plain mutable holders with field getters and setters and no computed values,
 * so the counters and the list are never reconciled with each other. Lists are stored and returned
 * as the same reference that was passed in, so a change a caller makes to a list after setting it
 * is visible through the bean.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class House {

    private int EstateCount;
    /**
     * PageCount, PageSize and TotalCount are independent. With TotalCount 45 and PageSize 10, the
     * bean does not derive a PageCount of 5; it holds whatever setPageCount stored, or 0 if it was
     * never called.
     */
    private int PageCount;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until setHouseList is called. Nothing checks that its size matches PageSize or
     * TotalCount, so code that walks the list should rely on the list itself rather than on the
     * counters.
     */
    private List<ListBean> HouseList;

    public int getEstateCount() {
        return EstateCount;
    }

    public void setEstateCount(int EstateCount) {
        this.EstateCount = EstateCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getHouseList() {
        return HouseList;
    }

    public void setHouseList(List<ListBean> HouseList) {
        this.HouseList = HouseList;
    }

    /**
     * Static nested class, so instances are created without an outer House object; each instance
     * holds one listing entry.
     */
    public static class ListBean {

        /**
         * The only floating-point field. An unset Area reads 0.0, which cannot be told apart from
         * a stored zero.
         */
        private double Area;
        private int BizType;
        private String BusinessName;
        private int CurrentFloor;
        private String DiscountName;
        /**
         * Price, DiscountPrice and PriceAfterDiscount are separate text fields. None is computed
         * from Price and Discount, so a reduced price only appears if whoever fills the bean sets
         * PriceAfterDiscount or DiscountPrice.
         */
        private String DiscountPrice;
        private String DistrictName;
        private String EstateName;
        private int HouseId;
        private String HouseImage;
        private String HouseLayout;
        /**
         * An int flag stored as given and not tied to DiscountName or Discount. A bean can
         * therefore hold IsDiscount 0 together with a non-null discount name.
         */
        private int IsDiscount;
        private String LabelText;
        /**
         * Coordinates are text. Callers must parse them, for example with Double.parseDouble, and
         * handle null when they were never set.
         */
        private String Latitude;
        private String Longitude;
        private String Orientation;
        private String Price;
        private int RoomId;
        private String ShortDiscountName;
        private int TotalFloor;

        public String getLabelText() {
            return LabelText;
        }

        public void setLabelText(String labelText) {
            LabelText = labelText;
        }

        /**
         * Field declarations are spread between accessors here and further down. Java allows
         * members in any order, so their placement has no effect on behaviour.
         */
        private String Discount;
        private int HouseStatus;

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getPriceAfterDiscount() {
            return PriceAfterDiscount;
        }

        public void setPriceAfterDiscount(String priceAfterDiscount) {
            PriceAfterDiscount = priceAfterDiscount;
        }

        private String PriceAfterDiscount;

        public int getHouseStatus() {
            return HouseStatus;
        }

        public void setHouseStatus(int houseStatus) {
            HouseStatus = houseStatus;
        }

        /**
         * Named in lower case, unlike the other fields. It is null until set, so loops over
         * getSpecialList need a null check.
         */
        private List<SpecialListBean> specialList;

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public int getBizType() {
            return BizType;
        }

        public void setBizType(int BizType) {
            this.BizType = BizType;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public int getCurrentFloor() {
            return CurrentFloor;
        }

        public void setCurrentFloor(int CurrentFloor) {
            this.CurrentFloor = CurrentFloor;
        }

        public String getDiscountName() {
            return DiscountName;
        }

        public void setDiscountName(String DiscountName) {
            this.DiscountName = DiscountName;
        }

        public String getShortDiscountName() {
            return ShortDiscountName;
        }

        public void setShortDiscountName(String shortDiscountName) {
            ShortDiscountName = shortDiscountName;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public String getEstateName() {
            return EstateName;
        }

        public void setEstateName(String EstateName) {
            this.EstateName = EstateName;
        }

        public int getHouseId() {
            return HouseId;
        }

        public void setHouseId(int HouseId) {
            this.HouseId = HouseId;
        }

        public String getHouseImage() {
            return HouseImage;
        }

        public void setHouseImage(String HouseImage) {
            this.HouseImage = HouseImage;
        }

        public String getHouseLayout() {
            return HouseLayout;
        }

        public void setHouseLayout(String HouseLayout) {
            this.HouseLayout = HouseLayout;
        }

        public int getIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(int IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getOrientation() {
            return Orientation;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getRoomId() {
            return RoomId;
        }

        public void setRoomId(int RoomId) {
            this.RoomId = RoomId;
        }

        public int getTotalFloor() {
            return TotalFloor;
        }

        public void setTotalFloor(int TotalFloor) {
            this.TotalFloor = TotalFloor;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        public void setSpecialList(List<SpecialListBean> specialList) {
            this.specialList = specialList;
        }

        /**
         * Holds one tag of an entry. Its id, name and signId are stored independently; the two
         * ints default to 0 and the name defaults to null.
         */
        public static class SpecialListBean {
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
