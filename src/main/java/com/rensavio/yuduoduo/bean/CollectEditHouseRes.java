/*
 * Serializable wrapper pairing a count with a list of CollectEditHouse. count is stored on its own
 * and is never computed from the list's size.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;
import java.util.List;

public class CollectEditHouseRes implements Serializable {

    private int count;
    private List<CollectEditHouse> hcList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CollectEditHouse> getHcList() {
        return hcList;
    }

    public void setHcList(List<CollectEditHouse> hcList) {
        this.hcList = hcList;
    }


}
