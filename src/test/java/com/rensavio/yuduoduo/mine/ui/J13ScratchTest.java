package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class J13ScratchTest extends AppTestCase {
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

    @Override protected void loginAs(String phone, String pwd) {
        final com.rensavio.yuduoduo.bean.UserBean[] u = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(org.robolectric.RuntimeEnvironment.getApplication(), phone, pwd, new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean r) { u[0] = r; }
            public void onError(int c, String m) { throw new AssertionError(c + m); }
        });
        settle();
        AccountManager.getInstance().saveUser(u[0]);
    }
    void run(int id) {
        loginAs("13900000001", "abc12345");
        AccountManager.getInstance().setMajordomo(true);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        System.out.println("MINE " + texts(main.findViewById(R.id.ll_mine_frag_majordomo_content)).replace('\n','|'));
        main.findViewById(id).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Activity chooser = follow(main);
        if (chooser == null) return;
        RecyclerView rv = chooser.findViewById(R.id.contact_recycler_view);
        layout(chooser.getWindow().getDecorView());
        System.out.println("ROWS " + (rv == null ? "null" : rv.getChildCount()));
        rv.getChildAt(1).performClick();
        settle();
        Activity target = follow(chooser);
        if (target != null) { layout(target.getWindow().getDecorView()); System.out.println("AFTER LAYOUT " + texts(target.getWindow().getDecorView()).replace('\n','|')); }
    }
    @Test public void house() { run(R.id.mine_landlord_house); }
    @Test public void contract() { run(R.id.mine_landlord_contact); }
    @Test public void renter() { run(R.id.mine_landlord_renter); }
    @Test public void benefits() {
        loginAs("13900000001", "abc12345");
        AccountManager.getInstance().setMajordomo(true);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        main.findViewById(R.id.mine_landlord_contact).performClick();
        Intent i = nextStarted(main);
        i.putExtra(LandLordContactActivity.EXTRA_FROM_TAG, "landlord_benefits");
        Activity chooser = start(LandLordContactActivity.class, i);
        layout(chooser.getWindow().getDecorView());
        ((RecyclerView) chooser.findViewById(R.id.contact_recycler_view)).getChildAt(0).performClick();
        Activity a = follow(chooser);
        layout(a.getWindow().getDecorView());
        settle();
        System.out.println("BEN " + texts(a.getWindow().getDecorView()).replace('\n','|'));
    }
    @Test public void income() { run(R.id.mine_landlord_income); }
}
