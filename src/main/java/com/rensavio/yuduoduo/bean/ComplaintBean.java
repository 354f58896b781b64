package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * One complaint of 1028's list; travels to the detail and state screens as a Serializable.
 */
public class ComplaintBean implements Serializable {

    private int Id;
    private String AddressFull;
    private String HouseImages;
    private int Status;
    private String TypeName;

    public int getId() {
        return Id;
    }

    public String getAddressFull() {
        return AddressFull;
    }

    public String getHouseImages() {
        return HouseImages;
    }

    public int getStatus() {
        return Status;
    }

    public String getTypeName() {
        return TypeName;
    }
}
