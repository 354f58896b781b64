package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class J10ScratchTest extends AppTestCase {

    static void type(android.app.Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }
    static void click(android.app.Activity a, int id) { a.findViewById(id).performClick(); settle(); }
    static DialogFragment dialog(android.app.Activity a, String tag) {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void smsLogin() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = c.get();
        click(main, R.id.rb_tab4);
        System.out.println("MINE0\n" + texts(main.findViewById(R.id.tv_login_or_register)));
        click(main, R.id.tv_login_or_register);
        Intent i = nextStarted(main);
        LoginActivity login = start(LoginActivity.class, i);
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.login_getsms_tv);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_verification, "000000");
        click(login, R.id.tv_login_btn);
        System.out.println("TOAST wrong " + ShadowToast.getTextOfLatestToast() + " finishing " + login.isFinishing());
        type(login, R.id.et_login_verification, server.lastSmsCode("13800000001"));
        click(login, R.id.tv_login_btn);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + login.isFinishing());
        System.out.println("NEXT " + nextStarted(login));
        System.out.println("LOGGED " + AccountManager.getInstance().isLogin() + " " + AccountManager.getInstance().getPhone());
        c.pause().resume();
        settle();
        System.out.println("MINE1\n" + texts(main.findViewById(R.id.tv_login_or_register)));
        // second login within the hour: captcha dialog
        LoginActivity login2 = start(LoginActivity.class);
        type(login2, R.id.et_login_phone, "13999999999");
        click(login2, R.id.login_getsms_tv);
        DialogFragment d = dialog(login2, "RegisterCodeDialog");
        System.out.println("DIALOG " + d + " pic " + server.lastPicCode("13999999999"));
        ((EditText) d.getView().findViewById(R.id.register_dialog_getsms_code_edt)).setText(server.lastPicCode("13999999999"));
        d.getView().findViewById(R.id.register_dialog_send_sms_btn).performClick();
        settle();
        System.out.println("SMS " + server.lastSmsCode("13999999999") + " TOAST " + ShadowToast.getTextOfLatestToast());
        type(login2, R.id.et_login_verification, server.lastSmsCode("13999999999"));
        click(login2, R.id.tv_login_btn);
        System.out.println("coupon dialog " + dialog(login2, "login_success_dialog") + " next " + nextStarted(login2));
    }

    @Test
    public void pwdAndWechat() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone_pwd);
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_pwd, "abc12345");
        click(login, R.id.tv_login_btn);
        System.out.println("PWD TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + login.isFinishing() + " " + AccountManager.getInstance().getPhone());
        AccountManager.getInstance().logout(login);
        System.setProperty("stub.umeng.openid", "wx-new-1");
        System.setProperty("stub.umeng.name", "Wei");
        LoginActivity l2 = start(LoginActivity.class);
        click(l2, R.id.tv_login_wx);
        Intent bind = nextStarted(l2);
        System.out.println("BIND " + bind + " " + (bind == null ? null : bind.getExtras()));
        BindPhoneActivity b = start(BindPhoneActivity.class, bind);
        System.out.println("BIND TEXT\n" + texts(b.getWindow().getDecorView()));
        type(b, R.id.et_bind_phone, "13800000001");
        click(b, R.id.tv_bind_getsms);
        System.out.println("dialog " + dialog(b, "RegisterCodeDialog") + " sms " + server.lastSmsCode("13800000001"));
        type(b, R.id.et_bind_verification, server.lastSmsCode("13800000001"));
        click(b, R.id.tv_bind_click);
        System.out.println("BOUND TOAST " + ShadowToast.getTextOfLatestToast() + " finishing " + b.isFinishing() + " next " + nextStarted(b) + " " + AccountManager.getInstance().getPhone() + " " + AccountManager.getInstance().isWechatLogin());
        System.clearProperty("stub.umeng.openid");
    }
}
