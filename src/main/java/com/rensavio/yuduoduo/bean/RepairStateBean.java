package com.rensavio.yuduoduo.bean;

/**
 * One step of 1013's repair timeline.
 */
public class RepairStateBean {

    private String Comment;
    private String TrackDateFormat;

    public String getComment() {
        return Comment;
    }

    public String getTrackDateFormat() {
        return TrackDateFormat;
    }
}
