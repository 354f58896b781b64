/*
 * Holds one timeline step: a comment, the time it was tracked and the staff name, all as read-only
 * strings.
 */
package com.rensavio.yuduoduo.bean;

/**
 * One step of 1064's cleaning timeline.
 */
public class AppointmentCleanStatusBean {

    private String Comment;
    private String TrackTime;
    private String TrackUserName;

    public String getComment() {
        return Comment;
    }

    public String getTrackTime() {
        return TrackTime;
    }

    public String getTrackUserName() {
        return TrackUserName;
    }
}
