/*
 * Callback that receives the selected index for each filter group together.
 */
package com.rensavio.yuduoduo.callback;

public interface OnConfirmListener {
    // 这里需要所有的选择项
    void onConfirm(int... index);
}
