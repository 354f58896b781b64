/*
 * Holds an entry's id, its name and a currentSelect flag the filter toggles. The id can be set but
 * has no getter, so only the name and the selection are read back.
 */
package com.rensavio.yuduoduo.bean;

/**
 * An entry of the location filter's first column.
 */
public class HouseQueryLocationBean {

    private int id;
    private String name;
    private boolean currentSelect;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(boolean currentSelect) {
        this.currentSelect = currentSelect;
    }
}
