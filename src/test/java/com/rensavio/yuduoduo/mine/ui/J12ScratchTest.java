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
    PopupWindow popup() { return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }
    void pick(int row) {
        View c = popup().getContentView();
        layout(c);
        RecyclerView l = c.findViewById(R.id.account_pop_left);
        System.out.println("POPUP " + texts(c).replace('\n','|'));
        l.getChildAt(row).performClick();
        c.findViewById(R.id.account_btn_submit).performClick();
    }

    void login(String phone) {
        final com.rensavio.yuduoduo.bean.UserBean[] user = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(RuntimeEnvironment.getApplication(), phone, "abc12345", new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean u) { user[0] = u; }
            public void onError(int c, String m) { throw new AssertionError(c + m); }
        });
        settle();
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().saveUser(user[0]);
    }
    @Test
    public void repair() {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        main.findViewById(R.id.mine_online_repaire).performClick();
        Activity list = follow(main);
        System.out.println("LIST " + texts(list.getWindow().getDecorView()));
    }
}
