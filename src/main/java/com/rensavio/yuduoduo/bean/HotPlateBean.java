package com.rensavio.yuduoduo.bean;

/**
 * A hot or recommended business area of the search screen (API 1058/1059).
 */
public class HotPlateBean {

    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
