package com.galvirix.common.widget.roundconner;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view (and everything drawn in it) to a rounded rectangle through its outline.
 */
public class ViewStyleSetter {

    private final View view;

    public ViewStyleSetter(View view) {
        this.view = view;
    }

    /** radius in pixels. */
    public void setRound(final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
