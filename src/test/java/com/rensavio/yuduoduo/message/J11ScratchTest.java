package com.rensavio.yuduoduo.message;

import android.view.View;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import org.junit.Test;

public class J11ScratchTest extends AppTestCase {
    void login(String phone) {
        final com.rensavio.yuduoduo.bean.UserBean[] u = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(org.robolectric.RuntimeEnvironment.getApplication(), phone, "abc12345", new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean r) { u[0] = r; }
            public void onError(int c, String m) { throw new AssertionError(m); }
        });
        settle();
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().saveUser(u[0]);
    }
    @Test
    public void tab() {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab3).performClick();
        settle();
        System.out.println("MSG\n" + texts(main.findViewById(R.id.fl_container)));
    }
}
