/*
 * Opens the appointment list as a logged-in user from the Messages tab, then checks three things:
 * cancelling the open viewing, the absence of a cancel action on a completed viewing, and calling
 * the agent through the phone dialog. openViewings is the shared first step of each test. It
 * returns the list screen built from the Intent that the tab's entry started.
 */
package com.rensavio.yuduoduo.message;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.ui.MyAppointMentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Viewing appointments from the Messages tab: cancel one, call the agent. */
public class AppointmentJobsTest extends AppTestCase {

    private MyAppointMentActivity openViewings() {
        loginAs("13800000001", "abc12345");
        MainActivity main = mainTab(R.id.rb_tab3);
        main.findViewById(R.id.appointment_rl).performClick();
        return start(MyAppointMentActivity.class, nextStarted(main));
    }

    @Test
    public void cancellingTheOpenViewingEmptiesTheTab() {
        MyAppointMentActivity viewings = openViewings();
        RecyclerView list = viewings.findViewById(R.id.appointment_recycler_view);
        // The first list shows the open viewing; while it has rows, the empty view stays gone.
        assertTrue(texts(laidOut(list)).contains("李强"));
        assertEquals(View.GONE, viewings.findViewById(R.id.appointment_empty).getVisibility());

        // Row 0 is the only open viewing. Cancelling it must empty the adapter and bring back the
        // empty view.
        row(list, 0).findViewById(R.id.cancel_appointment).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确认是否取消当前房源的带看预约?"));
        confirm.findViewById(R.id.btn_sure).performClick();
        settle();

        assertEquals("您已取消预约~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty view must hold exactly these two texts and nothing more.
        assertEquals("暂无预约记录\n去预约看房\n", texts(viewings.findViewById(R.id.appointment_empty)));
    }

    @Test
    public void completedViewingOffersNoCancel() {
        MyAppointMentActivity viewings = openViewings();
        ((ViewPager) viewings.findViewById(R.id.appointment_viewpager)).setCurrentItem(1);
        // Page 1 holds completed viewings. Its list is taken from the second fragment in the
        // manager, which assumes that the fragments were added in page order.
        settle();
        RecyclerView list = viewings.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.appointment_recycler_view);
        String done = texts(row(list, 0));
        assertTrue(done, done.contains("静安花苑") && done.contains("联系管家"));
        assertFalse(done, done.contains("取消预约"));
    }

    @Test
    public void callingTheAgentDialsTheAgentsNumber() {
        MyAppointMentActivity viewings = openViewings();
        RecyclerView list = viewings.findViewById(R.id.appointment_recycler_view);

        row(list, 0).findViewById(R.id.contact_salesman).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确认是否拨打13700000002?"));
        // Confirming starts ACTION_DIAL, which opens the dialer with the number filled in instead
        // of placing the call.
        confirm.findViewById(R.id.dialog_servicephone_call_btn).performClick();

        Intent dial = nextStarted(viewings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());
    }
}
