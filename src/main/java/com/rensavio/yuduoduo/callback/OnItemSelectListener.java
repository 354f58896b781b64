/*
 * Callback reporting the position of a single chosen list item.
 */
package com.rensavio.yuduoduo.callback;

public interface OnItemSelectListener {
    // 选择对应项
    void onItemSelected(int position);
}
