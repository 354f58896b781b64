package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * Reply of 1028 (getComplaintList): the total count and one page of complaints.
 */
public class ComplaintRes {

    private int Count;
    private List<ComplaintBean> Data;

    public int getCount() {
        return Count;
    }

    public List<ComplaintBean> getData() {
        return Data;
    }
}
