/*
 * Adds the header and footer as children 0 and 1, lays them out just outside the top and bottom
 * edges, and shifts every child by the same offset on each move so they slide into view with the
 * content. Touches go through startDragIfPulled, which starts a drag only for a mostly vertical
 * move past the touch slop that canPull allows. moveTo then follows the finger, and release
 * decides between refresh, load-more and moving back. state blocks new drags until the matching
 * finish call, and a single listener field serves both callbacks.
 */
package com.galvirix.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshListener;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;

/**
 * Layout around one content view. Pulling down while the content is at its top and releasing past
 * the header height starts a refresh; pulling up while the content is at its end and releasing past
 * the footer height starts a load-more. Each stays running until finishRefresh / finishLoadmore.
 * With over-scroll bounce on, a pull in a disabled direction still drags the content and springs
 * back without starting anything.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * While state isn't STATE_NONE, no new drag can start.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** The content moves half the finger's distance. */
    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    private final TextView footer;
    /**
     * Height of header and footer, 60 dp; a release must also reach this distance to start either
     * action.
     */
    private final int indicatorHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScrollBounce = true;
    private boolean loadmoreFinished;
    private OnRefreshListener listener;

    private int state = STATE_NONE;
    private boolean dragging;
    private boolean pullDown;
    private float downX;
    private float downY;
    /**
     * Current translation of all children: a positive value shows the header, a negative one the
     * footer.
     */
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer are children 0 and 1; the content from the layout file follows them.
        header = addIndicator(context);
        footer = addIndicator(context);
        // Sets the first labels of the header and footer.
        moveTo(0);
    }

    private TextView addIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places every child at the top, and the header and footer are then moved to just
        // above and just below the visible area.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        header.layout(0, -indicatorHeight, width, 0);
        footer.layout(0, height, width, height + indicatorHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev);
        }
        // Once a drag starts, the move is taken away from the child and the rest of the gesture
        // comes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claiming the down event lets this layout get the moves when no child takes the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (dragging) {
                    // Measured from the down point, slop included: a 300 px pull moves the content
                    // 150 px, which at density 2 passes the 120 px indicator height.
                    float dy = (ev.getY() - downY) * DRAG_RATE;
                    // Clamped to the pull's direction, so pulling back past the start stops at 0
                    // instead of showing the other indicator.
                    moveTo(pullDown ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Needs a move past the slop that is more vertical than horizontal, no running action, and
        // canPull for that direction.
        if (!dragging && state == STATE_NONE && Math.abs(dy) > touchSlop
                && Math.abs(dy) > Math.abs(ev.getX() - downX) && canPull(dy > 0)) {
            dragging = true;
            pullDown = dy > 0;
        }
    }

    private boolean canPull(boolean down) {
        // The content is the third child, after the header and footer; without it nothing can be
        // pulled.
        View content = getChildAt(2);
        // A pull down needs the content at its top (it can't scroll up, direction -1); a pull up
        // needs it at its end.
        if (content == null || canScroll(content, down ? -1 : 1)) {
            return false;
        }
        if (down) {
            return enableRefresh || enableOverScrollBounce;
        }
        // && binds first: load-more must be on and unfinished, or bounce must be on.
        return enableLoadmore && !loadmoreFinished || enableOverScrollBounce;
    }

    /** A content that wraps a list can scroll when any visible view inside it can. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        dragging = false;
        // A refresh also needs a listener; the content then rests at the header's height until
        // finishRefresh.
        if (offset >= indicatorHeight && enableRefresh && listener != null) {
            state = STATE_REFRESHING;
            moveTo(indicatorHeight);
            listener.onRefresh(this);
        } else if (offset <= -indicatorHeight && enableLoadmore && !loadmoreFinished
                && listener instanceof OnRefreshLoadmoreListener) {
            // Only a listener of the load-more kind can start one; the content then rests at the
            // footer's height until finishLoadmore.
            state = STATE_LOADING;
            moveTo(-indicatorHeight);
            ((OnRefreshLoadmoreListener) listener).onLoadmore(this);
        } else {
            // Short of the height, or a bounce-only pull in a disabled direction: the content
            // moves straight back to 0 and no callback runs.
            moveTo(0);
        }
    }

    private void moveTo(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            // Moves the header, footer and content together, so the header's bottom edge stays at
            // the content's top.
            getChildAt(i).setTranslationY(y);
        }
        if (state == STATE_REFRESHING) {
            header.setText("正在刷新...");
        } else {
            header.setText(y >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
        }
        // The finished label wins over every other footer state.
        if (loadmoreFinished) {
            footer.setText("没有更多数据了");
        } else if (state == STATE_LOADING) {
            footer.setText("正在加载...");
        } else {
            footer.setText(y <= -indicatorHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        // Keeps the same offset and only updates the footer label.
        moveTo(offset);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        // Shares one field with setOnRefreshLoadmoreListener, so the later call replaces the
        // earlier listener.
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Does nothing unless a refresh is running, so a call while idle leaves the offset as it
        // is.
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        // Does nothing unless a load-more is running, so a call during a refresh doesn't end that
        // refresh.
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            moveTo(0);
        }
        return this;
    }
}
