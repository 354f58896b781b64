/*
 * Single-method callback interface that receives an Object on dismissal.
 */
package com.galvirix.common.widget.timepickerview.listener;

/**
 * 消失的接口
 */
public interface OnDismissListener {

    void onDismiss(Object object);
}
