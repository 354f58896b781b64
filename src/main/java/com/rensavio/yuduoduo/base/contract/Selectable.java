/*
 * Contract for components that can select every item or clear the selection.
 */
package com.rensavio.yuduoduo.base.contract;

/**
 * 设置选中支持接口
 */
public interface Selectable{

    void selectAll();

    void clearSelection();
}
