package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class J12ScratchTest extends AppTestCase {
    Activity follow(Activity a) {
        Intent i = nextStarted(a);
        System.out.println("STARTED " + i + " " + (i == null ? "" : i.getExtras()));
        if (i == null || i.getComponent() == null) return null;
        try {
            Activity n = start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            System.out.println("TEXTS of " + n.getClass().getSimpleName() + ": " + texts(n.getWindow().getDecorView()).replace('\n', '|'));
            return n;
        } catch (Exception e) { throw new RuntimeException(e); }
    }
    static void layout(View v) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); v.layout(0,0,1080,1920); }
    static void click(Activity a, int id) { a.findViewById(id).performClick(); org.robolectric.shadows.ShadowLooper.idleMainLooper(); }
    PopupWindow popup() { return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }
    void pick(int row) {
        View c = popup().getContentView();
        layout(c);
        RecyclerView l = c.findViewById(R.id.account_pop_left);
        System.out.println("POPUP " + texts(c).replace('\n','|'));
        l.getChildAt(row).performClick();
        c.findViewById(R.id.account_btn_submit).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    void login(String phone) {
        final com.rensavio.yuduoduo.bean.UserBean[] user = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(RuntimeEnvironment.getApplication(), phone, "abc12345", new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean u) { user[0] = u; }
            public void onError(int c, String m) { throw new AssertionError(c + m); }
        });
        for (int i = 0; i < 20 && user[0] == null; i++) settle();
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().saveUser(user[0]);
    }
    @Test
    public void repair() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        main.findViewById(R.id.mine_online_repaire).performClick();
        Activity list = follow(main);
        System.out.println("LIST " + texts(list.getWindow().getDecorView()).replace('\n','|'));
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        Intent ai = nextStarted(list);
        System.out.println("AI " + ai + " " + ai.getExtras() + " " + ai.getExtras().getParcelable("complaint_contact"));
        AddRepairActivity add = (AddRepairActivity) start(AddRepairActivity.class, ai);
        System.out.println("AI2 " + add.getIntent().getExtras() + " " + add.getIntent().getExtras().getParcelable("complaint_contact"));
        System.out.println("ADD " + texts(add.getWindow().getDecorView()).replace('\n','|'));
        click(add, R.id.tv_upload_complaint);
        System.out.println("TOAST0 " + ShadowToast.getTextOfLatestToast());
        click(add, R.id.complaint_type_ll); pick(1);
        click(add, R.id.repair_type_area_ll); pick(0);
        click(add, R.id.repair_type_ll); pick(1);
        click(add, R.id.repair_time_ll); pick(2);
        ((EditText) add.findViewById(R.id.complaint_description)).setText("马桶一直漏水");
        click(add, R.id.tv_upload_complaint);
        settle();
        System.out.println("ADD2 " + texts(add.getWindow().getDecorView()).replace('\n','|'));
        System.out.println("TOAST1 " + ShadowToast.getTextOfLatestToast());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + (d == null ? null : texts(d.getWindow().getDecorView()).replace('\n','|')));
        Shadows.shadowOf(list).receiveResult(ai, 1, null);
        settle();
        System.out.println("LIST2 " + texts(list.getWindow().getDecorView()).replace('\n','|'));
        RecyclerView rv = list.findViewById(R.id.repair_recycler_view);
        rv.getChildAt(0).findViewById(R.id.complaint_item_content).performClick();
        Intent di = nextStarted(list);
        Activity det = start(RepairDetailActivity.class, di);
        System.out.println("DET " + texts(det.getWindow().getDecorView()).replace('\n','|'));
        click(det, R.id.tv_upload_complaint);
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + (d == null ? null : texts(d.getWindow().getDecorView()).replace('\n','|')));
        d.findViewById(R.id.btn_sure).performClick();
        settle();
        System.out.println("DET finishing " + det.isFinishing() + " " + Shadows.shadowOf(det).getResultCode() + " toast " + ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(list).receiveResult(di, 1, null);
        settle();
        System.out.println("LIST3 " + texts(list.getWindow().getDecorView()).replace('\n','|'));
        rv.getChildAt(0).findViewById(R.id.complaint_item_content).performClick();
        det = start(RepairDetailActivity.class, nextStarted(list));
        System.out.println("DET2 " + texts(det.getWindow().getDecorView()).replace('\n','|'));
        click(det, R.id.complaint_detail_ll);
        Activity st = follow(det);
        // evaluate the finished one
        rv.getChildAt(1).findViewById(R.id.tv_repair_evaluation).performClick();
        Intent ei = nextStarted(list);
        Activity ev = start(RepairEvaluationActivity.class, ei);
        System.out.println("EV " + texts(ev.getWindow().getDecorView()).replace('\n','|'));
        ((EditText) ev.findViewById(R.id.et_input_repair_evaluate)).setText("师傅很专业");
        click(ev, R.id.bt_repair_submit_evaluate);
        settle();
        System.out.println("EV2 " + texts(ev.getWindow().getDecorView()).replace('\n','|') + " toast " + ShadowToast.getTextOfLatestToast());
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().getRepairEvaluationDetail(ev, "1", (com.rensavio.yuduoduo.network.OnRequestCallback) new com.rensavio.yuduoduo.network.OnRequestCallback<com.google.gson.JsonObject>() {
            public void onSuccess(com.google.gson.JsonObject o) { System.out.println("EVAL " + o); }
            public void onError(int c, String m) { System.out.println("EVAL ERR " + c + m); }
        });
        settle();
    }
}
