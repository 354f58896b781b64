/*
 * Tests for account tasks reached from the Mine tab and the settings screen: passwords, phone
 * change, log out, avatar upload, role switch, identity page and cache clearing. mineTab logs in
 * through the password form on LoginActivity, then builds MainActivity and keeps its controller in
 * main. Later steps pause and resume that controller to make the Mine tab show changed account
 * state. settings goes one screen further by tapping the settings entry. Verification codes come
 * from smsCode and the server helpers rather than from typed values, and until waits on conditions
 * that depend on asynchronous requests.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.galvirix.imageloader.CacheDirUtils;
import com.galvirix.imageloader.ImageLoaderModule;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.rensavio.yuduoduo.mine.ui.LoginJobsTest.click;
import static com.rensavio.yuduoduo.mine.ui.LoginJobsTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Passwords, phone, log out, avatar, role switch, identity and cache from the Mine tab and its settings. */
public class AccountSettingsJobsTest extends AppTestCase {

    /**
     * Holds the controller from the latest mineTab call. It stays null in tests that never call
     * mineTab, so main.pause().resume() is only valid after mineTab.
     */
    private ActivityController<MainActivity> main;

    /** Logs in with the password on the login screen and opens the Mine tab. */
    private MainActivity mineTab(String phone) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone_pwd);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "abc12345");
        click(login, R.id.tv_login_btn);
        // Waiting for the login screen to finish ensures MainActivity is built already logged in.
        until(login::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // rb_tab4 is the Mine tab, where the settings, avatar and role views live.
        click(main.get(), R.id.rb_tab4);
        return main.get();
    }

    private SettingActivity settings(String phone) {
        MainActivity mine = mineTab(phone);
        click(mine, R.id.tv_mine_setting);
        return start(SettingActivity.class, nextStarted(mine));
    }

    @Test
    public void newUserSetsPassword() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, "13912345678");
        // Logging in by SMS code creates an account with no password, which is why settings first
        // reads 设置密码.
        click(login, R.id.login_getsms_tv);
        type(login, R.id.et_login_verification, smsCode("13912345678"));
        click(login, R.id.tv_login_btn);
        until(() -> AccountManager.getInstance().isLogin());
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("设置密码", ((TextView) settings.findViewById(R.id.tv_setting_pwd)).getText().toString());
        click(settings, R.id.setting_pwd);
        SetPasswordActivity set = start(SetPasswordActivity.class, nextStarted(settings));
        type(set, R.id.et_set_pwd_new, "pwd12345");
        click(set, R.id.tv_set_pwd_btn);
        // With only the new password typed, the button refuses with the 请完善信息 toast and the screen
        // stays open.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_set_pwd_repeat, "pwd12345");
        click(set, R.id.tv_set_pwd_btn);
        until(set::isFinishing);
        assertTrue(set.isFinishing());
        settings = start(SettingActivity.class);
        // A freshly started settings screen now offers 重置密码, because the account has a password.
        assertEquals("重置密码", ((TextView) settings.findViewById(R.id.tv_setting_pwd)).getText().toString());

        // A password login with the new password proves that it was stored.
        loginAs("13912345678", "pwd12345");
        assertTrue(AccountManager.getInstance().isLogin());
    }

    @Test
    public void resetPasswordLogsOut() {
        SettingActivity settings = settings("13800000001");
        click(settings, R.id.setting_pwd);
        ForgetPasswordActivity reset = start(ForgetPasswordActivity.class, nextStarted(settings));
        // The reset screen is prefilled with the logged-in phone.
        assertEquals("13800000001", ((TextView) reset.findViewById(R.id.et_forget_pwd_phone)).getText().toString());
        assertFalse(texts(reset.getWindow().getDecorView()).contains("密码已重置"));
        click(reset, R.id.tv_forget_pwd_getsms);
        type(reset, R.id.et_forget_pwd_verification, smsCode("13800000001"));
        type(reset, R.id.et_forget_pwd_newpwd, "new12345");
        type(reset, R.id.et_forget_pwd_repeat_pwd, "new12345");
        click(reset, R.id.tv_forget_pwd_btn);
        until(reset::isFinishing);
        // A successful reset logs the user out and opens the login screen with password login
        // preselected.
        assertFalse(AccountManager.getInstance().isLogin());
        Intent login = nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isPwdLoginDefault", false));
        loginAs("13800000001", "new12345");
    }

    @Test
    public void secondResetCodeWithinTheHourPassesThePictureCheckForTheAccountsPhone() {
        SettingActivity settings = settings("13800000001");
        assertEquals("重置密码\n", texts(settings.findViewById(R.id.setting_pwd)));
        click(settings, R.id.setting_pwd);
        Intent intent = nextStarted(settings);
        // The same intent is started twice. The second request within the hour brings up the
        // RegisterCodeDialog picture check instead of sending a code directly.
        click(start(ForgetPasswordActivity.class, intent), R.id.tv_forget_pwd_getsms);
        String first = smsCode("13800000001");
        ForgetPasswordActivity again = start(ForgetPasswordActivity.class, intent);
        click(again, R.id.tv_forget_pwd_getsms);
        View picture = dialog(again, "RegisterCodeDialog");
        ((TextView) picture.findViewById(R.id.register_dialog_getsms_code_edt)).setText(server.lastPicCode("13800000001"));
        click(picture.findViewById(R.id.register_dialog_send_sms_btn));
        // until returns true once the newest SMS code differs from the first, which shows that the
        // picture check let a second code through.
        assertTrue(until(() -> !first.equals(server.lastSmsCode("13800000001"))));
    }

    @Test
    public void changePhoneShowsNewPhone() {
        SettingActivity settings = settings("13800000001");
        click(settings, R.id.setting_exchange_phone);
        ExchangeMobileActivity old = start(ExchangeMobileActivity.class, nextStarted(settings));
        assertEquals("下一步", ((TextView) old.findViewById(R.id.tv_login_btn)).getText().toString());
        click(old, R.id.login_getsms_tv);
        type(old, R.id.et_login_verification, smsCode("13800000001"));
        // Every queued start is drained here, so the next nextStarted returns the intent from the
        // next-step click.
        while (nextStarted(old) != null) {
            // the screen's permission request goes first
        }
        click(old, R.id.tv_login_btn);
        // Verification is asynchronous, so the test waits until an activity start is queued.
        assertTrue(until(() -> shadowOf(old).peekNextStartedActivity() != null));
        ExchangeMobileFinalActivity next = start(ExchangeMobileFinalActivity.class, nextStarted(old));
        assertEquals("确定", ((TextView) next.findViewById(R.id.tv_login_btn)).getText().toString());
        type(next, R.id.et_login_phone, "13700000007");
        click(next, R.id.login_getsms_tv);
        type(next, R.id.et_login_verification, smsCode("13700000007"));
        click(next, R.id.tv_login_btn);
        until(next::isFinishing);
        assertTrue(next.isFinishing());
        // Pausing and resuming makes the Mine tab re-read the account and show the new phone.
        main.pause().resume();
        settle();
        assertEquals("13700000007", ((TextView) main.get().findViewById(R.id.tv_login_or_register)).getText().toString());
    }

    @Test
    public void logOutClearsAccount() {
        SettingActivity settings = settings("13800000001");
        click(settings, R.id.setting_login_out);
        // Log out asks through CollectDeleteDialog, the same dialog class used for deleting
        // favourites.
        View confirm = dialog(settings, "CollectDeleteDialog");
        assertTrue(texts(confirm).contains("是否确认退出?"));
        click(confirm.findViewById(R.id.btn_sure));
        // Confirming finishes settings at once and clears the login state.
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        main.pause().resume();
        settle();
        assertEquals("登录/注册", ((TextView) main.get().findViewById(R.id.tv_login_or_register)).getText().toString());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        MainActivity mine = mineTab("13800000002");
        String shown = AccountManager.getInstance().getAvatarUrl();
        click(mine, R.id.iv_mine_head);
        Intent pick = nextStarted(mine);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 40 by 40 PNG written to the cache directory is returned as the picked content.
        File picked = new File(mine.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        Intent crop = nextStarted(mine);
        // The crop request asks for an aspectX of 800.
        assertEquals(800, crop.getIntExtra("aspectX", 0));
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the file at the crop's EXTRA_OUTPUT path itself before reporting
        // RESULT_OK, so the screen has an image to upload.
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent());
        until(() -> !AccountManager.getInstance().getAvatarUrl().equals(shown));
        String uploaded = AccountManager.getInstance().getAvatarUrl();
        assertTrue(uploaded.matches("http://127.0.0.1:\\d+/files/u\\d+\\.jpg"));
        main.pause().resume();
        settle();
        // After a pause and resume the stored URL is still the uploaded one.
        assertEquals(uploaded, AccountManager.getInstance().getAvatarUrl());
    }

    @Test
    public void switchesBetweenTenantAndLandlord() {
        // Account 13900000001 opens in the tenant view, with the client content visible.
        MainActivity mine = mineTab("13900000001");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_frag_client_content).getVisibility());
        click(mine, R.id.switch_btn);
        // The button names the role it would switch to, so after one tap it reads 切换为租客.
        assertEquals("切换为租客", ((TextView) mine.findViewById(R.id.switch_btn)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_frag_majordomo_content).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mine_frag_client_content).getVisibility());
        click(mine, R.id.switch_btn);
        assertEquals("切换为房东", ((TextView) mine.findViewById(R.id.switch_btn)).getText().toString());
    }

    @Test
    public void identityPageOpens() {
        SettingActivity settings = settings("13800000001");
        click(settings, R.id.setting_rl_authentication);
        AuthenticationActivity page = start(AuthenticationActivity.class, nextStarted(settings));
        assertTrue(texts(page.getWindow().getDecorView()).contains("身份认证"));
    }

    @Test
    public void clearsImageCacheAndShowsVersion() throws Exception {
        MainActivity mine = mineTab("13800000001");
        // 3 << 20 is 3,145,728 bytes, or 3 MiB of zeros, which settings shows as 3.00M.
        Files.write(new File(CacheDirUtils.getCacheDir(mine, ImageLoaderModule.cacheDir), "cached").toPath(), new byte[3 << 20]);
        click(mine, R.id.tv_mine_setting);
        SettingActivity settings = start(SettingActivity.class, nextStarted(mine));
        assertEquals("3.0.3", ((TextView) settings.findViewById(R.id.setting_update_head)).getText().toString());
        assertEquals("3.00M", ((TextView) settings.findViewById(R.id.setting_clear)).getText().toString());
        click(settings, R.id.setting_clear_cache);
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        // Clearing the cache shows a toast and resets the size label to 0M.
        assertEquals("0M", ((TextView) settings.findViewById(R.id.setting_clear)).getText().toString());
    }
}
