/*
 * Checks pull-to-refresh and pull-up-to-load on SmartRefreshLayout by sending down, move and up
 * events straight to the layout and counting listener calls. setUp wraps one plain child view,
 * attaches the layout as the activity content and registers a listener that counts refreshes and
 * loads. The tests then assert those counts after drags and after calls that finish, mark done,
 * disable or re-enable loading.
 */
package com.galvirix.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {
    private SmartRefreshLayout layout;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The child is the content that the layout wraps and moves while pulled.
        layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshes++;
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loads++;
            }
        });
    }

    /**
     * A gesture at x 100 from y 300 to 300 + dy in one instant: a positive dy pulls down, a
     * negative one pulls up.
     */
    private void drag(float dy) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    @Test
    public void pullDownRefreshesOncePerFinish() {
        drag(60); // half of it is under the header's height
        assertEquals(0, refreshes);
        // Two long drags give one refresh, because the second starts while the first refresh is
        // still running.
        drag(400);
        drag(400);
        assertEquals(1, refreshes);
        // After finishRefresh a new pull may refresh again, so the count reaches 2.
        layout.finishRefresh();
        drag(400);
        assertEquals(2, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void pullUpLoadsMoreUntilAllIsLoaded() {
        drag(-400);
        assertEquals(1, loads);
        // finishLoadmore returns the layout, so the chain also marks all loaded. A pull-up then
        // calls onLoadmore no more.
        layout.finishLoadmore().setLoadmoreFinished(true);
        drag(-400);
        assertEquals(1, loads);
        // Clearing the finished flag while loadmore is disabled still blocks loading; only
        // re-enabling it lets the fourth drag load, giving 2.
        layout.setLoadmoreFinished(false).setEnableLoadmore(false);
        drag(-400);
        assertEquals(1, loads);
        layout.setEnableLoadmore(true);
        drag(-400);
        assertEquals(2, loads);
    }
}
