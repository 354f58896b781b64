/*
 * Collects one flatmate's name, gender, ID number and its type, and mobile phone through setters.
 * Being Serializable lets the filled object ride in an Intent, but only the first name can be read
 * back here.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * A flatmate entered on the rental form; travels back in an Intent.
 */
public class FlatmateBean implements Serializable {

    private String firstName;
    private int gender;
    private String idNum;
    private int idNumType;
    private String mobilePhone;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIdNumType(int idNumType) {
        this.idNumType = idNumType;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
