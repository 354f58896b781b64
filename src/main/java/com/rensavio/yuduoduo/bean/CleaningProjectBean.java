package com.rensavio.yuduoduo.bean;

/**
 * One cleaning project of 1067's list.
 */
public class CleaningProjectBean {

    private int Type;
    private String TypeName;

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }
}
