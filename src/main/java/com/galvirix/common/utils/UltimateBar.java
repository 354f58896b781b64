package com.galvirix.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for one activity: a solid colour bar, a coloured bar that the content draws
 * under, and dark or light status bar text and icons.
 */
public class UltimateBar {

    private final Activity activity;

    public UltimateBar(Activity activity) {
        this.activity = activity;
    }

    /** Solid status bar in the given colour, the content below it. */
    public void setColorBar(int color) {
        Window window = prepareWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        window.setStatusBarColor(color);
    }

    /** Status bar in the given colour with the content laid out from the top of the screen. */
    public void setTransparentBar(int color) {
        Window window = prepareWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /** true: dark text and icons (for a light bar); false: light ones. */
    public void setStatusTextAndIconColor(boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Dark status bar text for the given system: 1 MIUI, 2 Flyme, 3 other. MIUI 9+ and Flyme 6+
     * follow the standard Android 6 flag, which is what is set for all three.
     */
    public void StatusBarLightMode(Activity activity, int type, boolean dark) {
        setStatusTextAndIconColor(dark);
    }

    private Window prepareWindow() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
