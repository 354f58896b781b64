/*
 * Holds a single int collection-state value with a plain getter and setter.
 */
package com.rensavio.yuduoduo.bean;

public class SaveCollectionBean {

    private int IsCollection;

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int IsCollection) {
        this.IsCollection = IsCollection;
    }
}
