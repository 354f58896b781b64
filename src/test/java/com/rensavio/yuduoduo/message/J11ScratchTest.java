package com.rensavio.yuduoduo.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.ui.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class J11ScratchTest extends AppTestCase {
    void login(String phone) {
        final com.rensavio.yuduoduo.bean.UserBean[] u = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(org.robolectric.RuntimeEnvironment.getApplication(), phone, "abc12345", new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean r) { u[0] = r; }
            public void onError(int c, String m) { throw new AssertionError(m); }
        });
        settle();
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().saveUser(u[0]);
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().savePhone(phone);
    }
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }
    static void clickRow(RecyclerView rv, int i) {
        lay(rv);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        settle();
    }
    MainActivity msgTab(String phone) {
        login(phone);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab3).performClick();
        settle();
        return main;
    }
    @Test
    public void j32() {
        MainActivity main = msgTab("13800000002");
        main.findViewById(R.id.collect_rl).performClick();
        Intent i = nextStarted(main);
        System.out.println("J32 intent " + i + i.getExtras());
        CollectActivity c = start(CollectActivity.class, i);
        System.out.println("J32 A\n" + texts(c.getWindow().getDecorView()));
        RecyclerView rv = c.findViewById(R.id.collect_recycler_view);
        com.galvirix.common.widget.CommonToolbar tb = c.findViewById(R.id.base_toolbar);
        tb.getRightContainer().performClick();
        clickRow(rv, 0);
        clickRow(rv, 1);
        c.findViewById(R.id.btn_delete).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("J32 dialog " + d + " " + (d == null ? "" : texts(d.getWindow().getDecorView())));
        d.findViewById(R.id.btn_sure).performClick();
        settle();
        lay(rv);
        System.out.println("J32 B\n" + texts(c.getWindow().getDecorView()));
    }
    @Test
    public void j33() {
        MainActivity main = msgTab("13800000001");
        System.out.println("J31\n" + texts(main.findViewById(R.id.fl_container)));
        main.findViewById(R.id.appointment_rl).performClick();
        MyAppointMentActivity a = start(MyAppointMentActivity.class, nextStarted(main));
        lay(a.getWindow().getDecorView());
        System.out.println("J33 A\n" + texts(a.getWindow().getDecorView()));
    }
    @Test
    public void j34() {
        MainActivity main = msgTab("13800000001");
        View jp = main.findViewById(R.id.jpush_ll);
        ((android.view.ViewGroup) jp).getChildAt(1).performClick();
        BillListActivity b = start(BillListActivity.class, nextStarted(main));
        RecyclerView rv = b.findViewById(R.id.complaint_recycler_view);
        lay(rv);
        System.out.println("J34 A\n" + texts(b.getWindow().getDecorView()));
        clickRow(rv, 0);
        System.out.println("J34 next " + nextStarted(b));
        ((android.view.ViewGroup) jp).getChildAt(2).performClick();
        RecomHouseListActivity r = start(RecomHouseListActivity.class, nextStarted(main));
        rv = r.findViewById(R.id.complaint_recycler_view);
        lay(rv);
        System.out.println("J35 A\n" + texts(r.getWindow().getDecorView()));
        clickRow(rv, 0);
        System.out.println("J35 next " + nextStarted(r));
        ((android.view.ViewGroup) jp).getChildAt(0).performClick();
        EventsListActivity e = start(EventsListActivity.class, nextStarted(main));
        rv = e.findViewById(R.id.complaint_recycler_view);
        lay(rv);
        System.out.println("J36 A\n" + texts(e.getWindow().getDecorView()));
        clickRow(rv, 0);
        System.out.println("J36 next " + nextStarted(e));
    }
    @Test
    public void j37() {
        MainActivity main = msgTab("13800000001");
        main.findViewById(R.id.service_rl).performClick();
        settle();
        Intent i = nextStarted(main);
        System.out.println("J37 intent " + i);
        Activity chat = start(com.galvirix.ringletter.ui.ChatActivity.class, i);
        System.out.println("J37 toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + i.getBundleExtra("extra_bundle") + " frags " + ((android.support.v4.app.FragmentActivity) chat).getSupportFragmentManager().getFragments());
        android.widget.EditText input = chat.findViewById(R.id.chat_input_menu_edit);
        input.setText("还有房吗");
        chat.findViewById(R.id.chat_input_menu_send_text).performClick();
        settle();
        android.widget.ListView lv = ((com.galvirix.ringletter.widget.MessageList) chat.findViewById(R.id.chat_message_list)).getListView();
        lay(lv);
        System.out.println("J37 A\n" + texts(chat.getWindow().getDecorView()));
        System.out.println("J37 im " + i.getStringExtra("extra_service_im_number") + " convs " + com.hyphenate.chat.ChatClient.getInstance().chatManager().getAllConversations().keySet());
        for (int k = 0; k < lv.getAdapter().getCount(); k++) System.out.println("J37 row " + lv.getAdapter().getItem(k));
    }

    @Test
    public void j3() {
        MainActivity main = msgTab("13800000001");
        android.view.ViewGroup holder = (android.view.ViewGroup) main.findViewById(R.id.jpush_no_txt).getParent();
        System.out.println("J3 badge0 [" + texts(holder) + "]");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
            .putExtra("cn.jpush.android.EXTRA", "{\"PushType\":\"1\"}");
        app.sendBroadcast(push);
        settle();
        System.out.println("J3 badge1 [" + texts(holder) + "] bills " + com.rensavio.yuduoduo.manager.AccountManager.getInstance().getBillCount());
        System.out.println("J3 frag\n" + texts(main.findViewById(R.id.fl_container)));
        Intent open = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
            .putExtra("cn.jpush.android.EXTRA", "{\"PushType\":\"1\"}");
        app.sendBroadcast(open);
        settle();
        System.out.println("J3 opened " + org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }
}
