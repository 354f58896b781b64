/*
 * Holds one complaint's detail for display: the remark, a numeric status with its text form, and a
 * list of image strings. It has only getters, so the values are fixed once filled.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * Reply of 1029 (complaintDetail).
 */
public class ComplaintDetailBean {

    private String Remark;
    private int Status;
    private String StatusStr;
    private List<String> ImageList;

    public String getRemark() {
        return Remark;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public List<String> getImageList() {
        return ImageList;
    }
}
