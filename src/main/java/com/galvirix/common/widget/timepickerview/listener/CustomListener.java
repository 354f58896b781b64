/*
 * Single-method callback interface that receives a View for custom layout.
 */
package com.galvirix.common.widget.timepickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
