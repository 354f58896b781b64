package com.rensavio.yuduoduo.bean;

/**
 * One step of 1030's complaint timeline.
 */
public class ComplaintStateBean {

    private String Comment;
    private String CreateTime;

    public String getComment() {
        return Comment;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
