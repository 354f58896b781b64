/*
 * ScrollView that takes a vertical drag away from its children once it passes the system touch
 * slop, and reports each new scroll position to a listener. onInterceptTouchEvent remembers the
 * raw Y of each down event and intercepts a move whose distance from it exceeds the slop in either
 * direction; other cases go to ScrollView. onScrollChanged forwards the new scroll Y when a
 * listener is set.
 */
package com.rensavio.yuduoduo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private int touchSlop;
    private int lastTouchY;

    private OnScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the reference point fixed while the content scrolls
                // beneath the finger.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int touchMoveY = (int) ev.getRawY();
                int dy = Math.abs(touchMoveY - lastTouchY);
                // Example: slop 16 px, down at 400 and a move to 383 give dy 17 > 16, so the
                // gesture is intercepted from the child.
                if (dy > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slop is scaled for screen density, so the threshold is about the same physical
        // distance on every device.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new vertical offset is passed on; the horizontal and old offsets are
            // dropped.
            scrollListener.onScrolled(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
