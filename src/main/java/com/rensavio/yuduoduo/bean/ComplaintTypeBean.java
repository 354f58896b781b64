package com.rensavio.yuduoduo.bean;

/**
 * One complaint type of 1082's list.
 */
public class ComplaintTypeBean {

    private int Type;
    private String TypeName;

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }
}
