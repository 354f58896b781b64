package com.rensavio.yuduoduo.message;

import android.app.Dialog;
import android.content.Intent;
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

/** J33: viewing appointments from the Messages tab: cancel one, call the agent. */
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
        assertTrue(texts(laidOut(list)).contains("李强"));

        row(list, 0).findViewById(R.id.cancel_appointment).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确认是否取消当前房源的带看预约?"));
        confirm.findViewById(R.id.btn_sure).performClick();
        settle();

        assertEquals("您已取消预约~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, viewings.findViewById(R.id.appointment_empty).getVisibility());
    }

    @Test
    public void callingTheAgentDialsTheAgentsNumber() {
        MyAppointMentActivity viewings = openViewings();
        RecyclerView list = viewings.findViewById(R.id.appointment_recycler_view);

        row(list, 0).findViewById(R.id.contact_salesman).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确认是否拨打13700000002?"));
        confirm.findViewById(R.id.dialog_servicephone_call_btn).performClick();

        Intent dial = nextStarted(viewings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());
    }
}
