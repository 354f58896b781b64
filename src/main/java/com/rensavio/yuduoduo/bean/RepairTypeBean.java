package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * A node of 1009's repair tree: area, then type, then item in Child.
 */
public class RepairTypeBean {

    private int Id;
    private String Name;
    private List<RepairTypeBean> Child;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<RepairTypeBean> getChild() {
        return Child;
    }
}
