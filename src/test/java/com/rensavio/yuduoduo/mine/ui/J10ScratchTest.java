package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.widget.EditText;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class J10ScratchTest extends AppTestCase {

    @Test
    public void smsLogin() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        System.out.println("MINE0\n" + texts(main.findViewById(R.id.tv_login_or_register)));
        main.findViewById(R.id.tv_login_or_register).performClick();
        Intent i = nextStarted(main);
        System.out.println("STARTED " + i);
        LoginActivity login = start(LoginActivity.class, i);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        login.findViewById(R.id.login_getsms_tv).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        String code = server.lastSmsCode("13800000001");
        System.out.println("CODE " + code);
        ((EditText) login.findViewById(R.id.et_login_verification)).setText(code);
        login.findViewById(R.id.tv_login_btn).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + login.isFinishing());
        System.out.println("NEXT " + nextStarted(login));
        System.out.println("LOGGED " + AccountManager.getInstance().isLogin() + " " + AccountManager.getInstance().getPhone());
    }
}
