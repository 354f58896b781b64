/*
 * Holds one game activity entry as seven plain fields with getters and setters and no logic.
 */
package com.rensavio.yuduoduo.bean;

public class GameBean {

    /**
     * The begin and end times are strings; nothing here parses them or checks that the begin time
     * comes first.
     */
    private String ActivityBeginTime;
    private String ActivityEndTime;
    /**
     * ActivityId is a long, the same type as ActivityId in EventsBean.
     */
    private long ActivityId;
    private String ActivityTitle;
    /**
     * RegistrationOpenId is a string and RegistrationStatus an int with no range check; the bean
     * does not relate the two.
     */
    private String RegistrationOpenId;
    private int RegistrationStatus;
    private String ShareImage;

    public String getActivityBeginTime() {
        return ActivityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        // Setters assign directly; no this. prefix is needed because the field and parameter names
        // differ in case.
        ActivityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return ActivityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        ActivityEndTime = activityEndTime;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        ActivityTitle = activityTitle;
    }

    public String getRegistrationOpenId() {
        return RegistrationOpenId;
    }

    public void setRegistrationOpenId(String registrationOpenId) {
        RegistrationOpenId = registrationOpenId;
    }

    public int getRegistrationStatus() {
        return RegistrationStatus;
    }

    public void setRegistrationStatus(int registrationStatus) {
        RegistrationStatus = registrationStatus;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String shareImage) {
        ShareImage = shareImage;
    }
}
