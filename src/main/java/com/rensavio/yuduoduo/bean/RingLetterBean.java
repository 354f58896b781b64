package com.rensavio.yuduoduo.bean;

/**
 * The customer-service chat account of the user or guest (API 1060).
 */
public class RingLetterBean {

    private String UserName;
    private String Password;

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }
}
