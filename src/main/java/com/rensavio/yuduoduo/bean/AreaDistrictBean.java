/*
 * Holds a district of the area filter with its id, its name and nested sub-areas of the same type,
 * so the tree can be as deep as the data it holds. The name, the sub-list and the selection flag
 * can be changed, while the id stays read-only.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * A district of the area filter (API 1004), with its sub-areas; currentSelect is the filter's state.
 */
public class AreaDistrictBean {

    private int Id;
    private String Name;
    private List<AreaDistrictBean> NextLevelList;
    private boolean currentSelect;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<AreaDistrictBean> getNextLevelList() {
        return NextLevelList;
    }

    public void setNextLevelList(List<AreaDistrictBean> NextLevelList) {
        this.NextLevelList = NextLevelList;
    }

    public boolean isCurrentSelect() {
        return currentSelect;
    }

    /**
     * The selection flag is changed only by this setter; nothing else in the class sets it.
     */
    public void setCurrentSelect(boolean currentSelect) {
        this.currentSelect = currentSelect;
    }
}
