/*
 * Holds one repair request's id, contract id, address, images, remark, area, type and item names,
 * status text, and whether it was evaluated. It has only getters, so screens that receive it read
 * exactly what the list reply gave. HouseImages is a single string here, while RepairDetailBean
 * carries a list of images.
 */
package com.rensavio.yuduoduo.bean;

import java.io.Serializable;

/**
 * One repair of 1010's list; travels to the detail, state and evaluation screens as a Serializable.
 */
public class RepairBean implements Serializable {

    private int Id;
    private long ContractId;
    private String AddressFull;
    private String HouseImages;
    private String Remark;
    private String RepairAreaName;
    private String RepairTypeName;
    private String RepairItemName;
    private String StatusStr;
    private boolean Evaluate;

    public int getId() {
        return Id;
    }

    public long getContractId() {
        return ContractId;
    }

    public String getAddressFull() {
        return AddressFull;
    }

    public String getHouseImages() {
        return HouseImages;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRepairAreaName() {
        return RepairAreaName;
    }

    public String getRepairTypeName() {
        return RepairTypeName;
    }

    public String getRepairItemName() {
        return RepairItemName;
    }

    public String getStatusStr() {
        return StatusStr;
    }

    public boolean isEvaluate() {
        return Evaluate;
    }
}
