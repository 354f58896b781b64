/*
 * Wraps one page of RentalEventBean entries with a page size and a total count. The three values
 * are stored independently, so Data's length is not checked against either number, and Data stays
 * null until set.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class RentalEventResBean {

    private int PageSize;
    private int TotalCount;
    private List<RentalEventBean> Data;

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

    public List<RentalEventBean> getData() {
        return Data;
    }

    public void setData(List<RentalEventBean> Data) {
        this.Data = Data;
    }


}
