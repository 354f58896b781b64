package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A splash picture (banner type 3): picture, seconds shown and priority level.
 */
public class LauncherImageBean implements Serializable {

    private String Photo;
    private int StopTime;
    private int Level;

    public String getPhoto() {
        return Photo;
    }

    public int getStopTime() {
        return StopTime;
    }

    public int getLevel() {
        return Level;
    }
}
