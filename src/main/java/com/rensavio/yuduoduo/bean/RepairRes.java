package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * Reply of 1010 (getRepairList): the total count and one page of repairs.
 */
public class RepairRes {

    private int Count;
    private List<RepairBean> Data;

    public int getCount() {
        return Count;
    }

    public List<RepairBean> getData() {
        return Data;
    }
}
