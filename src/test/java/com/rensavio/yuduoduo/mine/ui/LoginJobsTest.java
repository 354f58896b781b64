/*
 * Covers the login screen's flows: SMS code, the picture code asked for on a repeat code request,
 * the first login of a new number, password login, WeChat login with phone binding, the agreement
 * link and password reset. It extends AppTestCase directly and keeps its own small helpers, whose
 * click settles after every tap. Codes are read back from the test server with smsCode and server,
 * and until waits for replies that arrive later than one settle.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in by SMS code, by password, by WeChat; the agreement; a forgotten password. */
public class LoginJobsTest extends AppTestCase {

    /**
     * The id must be an EditText, or the cast throws.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Settles after every tap, so the work the tap started has run before the next line checks
     * anything.
     */
    static void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * A missing id makes findViewById return null and the click throw.
     */
    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * Robolectric returns null here while no toast has been shown, which the password test relies
     * on.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, asks for a code, types the server's code and presses 登录. */
    LoginActivity smsLogin(String phone) {
        // Uses the code the server actually sent, so the login goes through unless the server
        // refuses it.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        click(login, R.id.login_getsms_tv);
        type(login, R.id.et_login_verification, smsCode(phone));
        click(login, R.id.tv_login_btn);
        return login;
    }

    @Test
    public void smsCodeLogsInAndMineTabShowsPhone() {
        // The controller is kept so the home screen can be paused and resumed after login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get(), R.id.rb_tab4);
        click(main.get(), R.id.tv_login_or_register);
        // The login screen is started from the intent that the Mine tab's login button started.
        LoginActivity login = start(LoginActivity.class, nextStarted(main.get()));
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.login_getsms_tv);
        // A made-up code that the server rejects.
        type(login, R.id.et_login_verification, "000000");
        click(login, R.id.tv_login_btn);
        until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // A rejected code leaves the login screen open.
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_verification, smsCode("13800000001"));
        click(login, R.id.tv_login_btn);
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        // Pausing and resuming runs the home screen's onResume again, after which the Mine tab
        // shows the logged-in phone.
        main.pause().resume();
        settle();
        assertEquals("13800000001", ((TextView) main.get().findViewById(R.id.tv_login_or_register)).getText().toString());
    }

    @Test
    public void badPhoneShowsPromptAndSendsNothing() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_getsms_tv);
        // An empty phone and a seven-digit phone each get their own prompt.
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_login_phone, "1380000");
        click(login, R.id.login_getsms_tv);
        assertEquals("请输入正确的手机号码", toast());
        // No code was stored for the short number, and the button keeps its label, so no countdown
        // began.
        assertNull(server.lastSmsCode("1380000"));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.login_getsms_tv)).getText().toString());
    }

    @Test
    public void secondCodeWithinAnHourNeedsPictureCode() {
        // The first request, for one phone, sends a code.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, "13800000002");
        click(login, R.id.login_getsms_tv);
        assertNotNull(smsCode("13800000002"));
        // A fresh login screen asking for a code for another phone now gets the picture code
        // dialog instead.
        login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, "13900000001");
        click(login, R.id.login_getsms_tv);
        View picture = dialog(login, "RegisterCodeDialog");
        ((EditText) picture.findViewById(R.id.register_dialog_getsms_code_edt)).setText("wrong");
        click(picture.findViewById(R.id.register_dialog_send_sms_btn));
        until(() -> "请输入正确的图片验证码".equals(toast()));
        assertEquals("请输入正确的图片验证码", toast());
        assertNull(server.lastSmsCode("13900000001"));

        ((EditText) picture.findViewById(R.id.register_dialog_getsms_code_edt)).setText(server.lastPicCode("13900000001"));
        click(picture.findViewById(R.id.register_dialog_send_sms_btn));
        assertNotNull(smsCode("13900000001"));
    }

    @Test
    public void newUserSeesCouponsThenIsSentToSetPassword() {
        // A number never seen before gets the coupon dialog on its first SMS login.
        LoginActivity first = smsLogin("13912345678");
        assertTrue(texts(dialog(first, "login_success_dialog")).contains("1张优惠券"));
        assertTrue(AccountManager.getInstance().isLogin());

        // The second SMS login of the same number sends it to set a password and closes the login
        // screen.
        LoginActivity second = smsLogin("13912345678");
        until(second::isFinishing);
        assertEquals(SetPasswordActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void passwordLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        // tv_phone_pwd switches the screen to password mode, which brings up et_login_pwd.
        click(login, R.id.tv_phone_pwd);
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_pwd, "wrong123");
        click(login, R.id.tv_login_btn);
        // Waits for any toast, then checks that it is the wrong-password one.
        until(() -> toast() != null);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_login_pwd, "abc12345");
        click(login, R.id.tv_login_btn);
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("13800000002", AccountManager.getInstance().getPhone());
    }

    @Test
    public void wechatFirstTimeLinksPhone() throws Exception {
        // These properties set the WeChat identity used by this flow; the name comes back as the
        // bind screen's greeting, and finally clears both so no other test inherits them.
        System.setProperty("stub.umeng.openid", "wx-new-user");
        System.setProperty("stub.umeng.name", "小王");
        try {
            // The home screen is built first so it is running when the bind step sends the user
            // back to it.
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            LoginActivity login = start(LoginActivity.class);
            click(login, R.id.tv_login_wx);
            // An unknown openid makes the WeChat login start the bind screen instead of finishing.
            until(() -> shadowOf(login).peekNextStartedActivity() != null);
            BindPhoneActivity bind = start(BindPhoneActivity.class, nextStarted(login));
            assertTrue(texts(bind.getWindow().getDecorView()).contains("hi，小王"));
            // The code-sent notice is hidden until a code has been asked for.
            assertFalse(texts(bind.getWindow().getDecorView()).contains("验证码已发送"));
            type(bind, R.id.et_bind_phone, "13800000002");
            click(bind, R.id.tv_bind_getsms);
            type(bind, R.id.et_bind_verification, smsCode("13800000002"));
            click(bind, R.id.tv_bind_click);
            until(bind::isFinishing);
            Intent mine = nextStarted(bind);
            assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TOP hands the intent to the running home screen unless it is launched "standard"
            assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE, bind.getPackageManager().getActivityInfo(mine.getComponent(), 0).launchMode);
            // The home screen receives the intent as a new intent and opens the Mine tab with the
            // bound phone.
            home.newIntent(mine);
            settle();
            assertTrue(((RadioButton) home.get().findViewById(R.id.rb_tab4)).isChecked());
            assertEquals("13800000002", ((TextView) home.get().findViewById(R.id.tv_login_or_register)).getText().toString());
            assertTrue(AccountManager.getInstance().isLogin());

            // After logout the same openid is now linked, so WeChat login finishes without the
            // bind screen.
            AccountManager.getInstance().logout(null);
            LoginActivity again = start(LoginActivity.class);
            click(again, R.id.tv_login_wx);
            until(again::isFinishing);
            assertTrue(again.isFinishing());
            assertTrue(AccountManager.getInstance().isWechatLogin());
        } finally {
            System.clearProperty("stub.umeng.openid");
            System.clearProperty("stub.umeng.name");
        }
    }

    @Test
    public void agreementOpensItsPage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_registration_protocol);
        Intent page = nextStarted(login);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page is opened as a web view whose URL ends in the #/regAgree fragment,
        // titled 注册协议.
        assertTrue(page.getStringExtra("webview_url").endsWith("#/regAgree"));
        assertEquals("注册协议", page.getStringExtra("webview_title"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone_pwd);
        click(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, nextStarted(login));
        type(forget, R.id.et_forget_pwd_phone, "13800000001");
        click(forget, R.id.tv_forget_pwd_getsms);
        type(forget, R.id.et_forget_pwd_verification, smsCode("13800000001"));
        type(forget, R.id.et_forget_pwd_newpwd, "new12345");
        // The repeat differs in its last digit, so the mismatch toast comes first and nothing is
        // sent.
        type(forget, R.id.et_forget_pwd_repeat_pwd, "new12346");
        click(forget, R.id.tv_forget_pwd_btn);
        assertEquals("两次输入密码不一致", toast());
        type(forget, R.id.et_forget_pwd_repeat_pwd, "new12345");
        click(forget, R.id.tv_forget_pwd_btn);
        until(forget::isFinishing);
        // On success the reset screen shows its toast and closes itself.
        assertEquals("密码修改成功，请重新登录", toast());
        assertTrue(forget.isFinishing());

        // Logging in with the new password proves the change was saved.
        loginAs("13800000001", "new12345");
        assertTrue(AccountManager.getInstance().isLogin());
    }
}
