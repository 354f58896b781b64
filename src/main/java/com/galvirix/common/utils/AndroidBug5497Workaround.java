package com.galvirix.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen (or translucent status bar) activity adjustResize does not shrink the content
 * when the soft keyboard opens (Android issue 5497). This resizes the activity's content view to
 * the visible area each time that area changes.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleArea();
            }
        });
    }

    private void resizeToVisibleArea() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight != usableHeightPrevious) {
            int fullHeight = content.getRootView().getHeight();
            // More than a quarter of the screen hidden means the keyboard is open.
            if (fullHeight - usableHeight > fullHeight / 4) {
                params.height = usableHeight;
            } else {
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
