/*
 * Holds the detail of one repair: address, remark, area, type and item names, status text, the
 * order date and order time as separate strings, and a list of image strings. It has only getters,
 * so the values are fixed once filled. ImageList can hold several images, where RepairBean has one
 * string.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * Reply of 1011 (repairDetail).
 */
public class RepairDetailBean {

    private String AddressFull;
    private String Remark;
    private String RepairAreaName;
    private String RepairTypeName;
    private String RepairItemName;
    private String StatusStr;
    private String OrderDate;
    private String OrderTime;
    private List<String> ImageList;

    public String getAddressFull() {
        return AddressFull;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRepairAreaName() {
        return RepairAreaName;
    }

    public String getRepairTypeName() {
        return RepairTypeName;
    }

    public String getRepairItemName() {
        return RepairItemName;
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public List<String> getImageList() {
        return ImageList;
    }
}
