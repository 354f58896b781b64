/*
 * Single-method callback interface that receives the selected item's integer index.
 */
package com.galvirix.common.widget.timepickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
