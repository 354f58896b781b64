/*
 * Pairs a display label (sortType) with the order field and direction strings sent with the
 * request, plus a currentSelect flag marking the active choice. The id can only be written, since
 * it has no getter. All fields are set through setters, so each sort choice is built in code
 * rather than read from a reply.
 */
package com.rensavio.yuduoduo.bean;

/**
 * A sort choice: label, order field and direction sent with the house list request.
 */
public class HouseQuerySortBean {

    private int id;
    private String sortType;
    private String orderfld;
    private String orderType;
    private boolean currentSelect;

    public void setId(int id) {
        this.id = id;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getOrderfld() {
        return orderfld;
    }

    public void setOrderfld(String orderfld) {
        this.orderfld = orderfld;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(boolean currentSelect) {
        this.currentSelect = currentSelect;
    }
}
