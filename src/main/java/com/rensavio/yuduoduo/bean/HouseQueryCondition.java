/*
 * Holds the house search filters as eight groups, each wrapping a list of Option entries with an
 * id, a display name and a currentSelect flag that the filter UI toggles. The rent, distance,
 * type, room, acreage and discount groups have only getters. Orientation and check-in time have
 * setters on both levels, so they can be built in code. Each group uses its own empty Option
 * subclass, which keeps the list types distinct without adding fields.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * The house filter choices (API 1006): rent bands, distances, types, rooms, areas and discounts from the
 * server; orientation and check-in time are filled in by the app. currentSelect is the filter's state.
 */
public class HouseQueryCondition {

    /**
     * Any group stays null until filled. The six groups without setters are never assigned in this
     * class, and the two settable groups stay null until their setters run.
     */
    private RentBean Rent;
    private DistanceBean Distance;
    private TypeBean Type;
    private RoomBean Room;
    private AcreageBean Acreage;
    private DiscountBean Discount;
    private OrientationBean Orientation;
    private CheckInTimeBean CheckInTime;

    public RentBean getRent() {
        return Rent;
    }

    public DistanceBean getDistance() {
        return Distance;
    }

    public TypeBean getType() {
        return Type;
    }

    public RoomBean getRoom() {
        return Room;
    }

    public AcreageBean getAcreage() {
        return Acreage;
    }

    public DiscountBean getDiscount() {
        return Discount;
    }

    public OrientationBean getOrientation() {
        return Orientation;
    }

    /**
     * Replaces the whole group. Its list sits under OrientationList rather than List, so code
     * reading the groups cannot treat it exactly like the others.
     */
    public void setOrientation(OrientationBean Orientation) {
        this.Orientation = Orientation;
    }

    public CheckInTimeBean getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(CheckInTimeBean CheckInTime) {
        this.CheckInTime = CheckInTime;
    }

    /** One choice of a filter: every filter list holds these. */
    public static class Option {

        private int Id;
        private String Name;
        /**
         * Client-side state only: it starts false and changes only through setCurrentSelect.
         */
        private boolean currentSelect;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isCurrentSelect() {
            return currentSelect;
        }

        public void setCurrentSelect(boolean currentSelect) {
            this.currentSelect = currentSelect;
        }
    }

    public static class RentBean {

        private List<ListBeanX> List;

        public List<ListBeanX> getList() {
            return List;
        }

        /**
         * Empty subclass: it adds nothing to Option, so a rent entry behaves exactly like any
         * other filter entry.
         */
        public static class ListBeanX extends Option {
        }
    }

    public static class DistanceBean {

        private List<ListBeanDistance> List;

        public List<ListBeanDistance> getList() {
            return List;
        }

        public static class ListBeanDistance extends Option {
        }
    }

    public static class TypeBean {

        private List<ListBeanXXX> List;

        public List<ListBeanXXX> getList() {
            return List;
        }

        public static class ListBeanXXX extends Option {
        }
    }

    public static class RoomBean {

        private List<ListBeanXX> List;

        public List<ListBeanXX> getList() {
            return List;
        }

        public static class ListBeanXX extends Option {
        }
    }

    public static class AcreageBean {

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean extends Option {
        }
    }

    public static class DiscountBean {

        private List<DiscountListBean> List;

        public List<DiscountListBean> getList() {
            return List;
        }

        public static class DiscountListBean extends Option {
        }
    }

    /**
     * Unlike the six groups without setters, this group has a setter, so its list can be built in
     * code; CheckInTimeBean works the same way.
     */
    public static class OrientationBean {

        private List<ListBeanOrientation> OrientationList;

        public List<ListBeanOrientation> getOrientationList() {
            return OrientationList;
        }

        public void setOrientationList(List<ListBeanOrientation> OrientationList) {
            this.OrientationList = OrientationList;
        }

        public static class ListBeanOrientation extends Option {
        }
    }

    public static class CheckInTimeBean {

        /**
         * The list field is named BeanCheckInTimeList, unlike the List used by the six groups
         * without setters.
         */
        private List<ListBeanCheckInTime> BeanCheckInTimeList;

        public List<ListBeanCheckInTime> getBeanCheckInTimeList() {
            return BeanCheckInTimeList;
        }

        public void setBeanCheckInTimeList(List<ListBeanCheckInTime> BeanCheckInTimeList) {
            this.BeanCheckInTimeList = BeanCheckInTimeList;
        }

        public static class ListBeanCheckInTime extends Option {
        }
    }
}
