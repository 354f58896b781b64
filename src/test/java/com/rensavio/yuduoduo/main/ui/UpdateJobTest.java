/*
 * Tests the version check and update flow: the dialog home shows at start, the mobile-data
 * confirmation, the download service run by hand under Robolectric, the progress notification, and
 * the install Intent served through a FileProvider. It also covers a failed download, a service
 * started twice, a forced update and the manual check from Settings. Server data for 1061 decides
 * what is offered. Tests that set no data use AppTestCase's defaults, which the first test shows
 * to offer 3.0.4. Every test first gets storage permission and an empty FileProvider root cache.
 */
package com.rensavio.yuduoduo.main.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvirix.update.R;
import com.galvirix.update.notification.UpdateNotification;
import com.galvirix.update.service.DownloadService;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.mine.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check (1061) at start and from Settings, the update dialogs and the APK download. */
public class UpdateJobTest extends AppTestCase {

    @Before
    public void grantStorage() throws Exception {
        // With storage permission granted, the download can write the APK without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots for the process, but each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedOnMobileDataAfterConfirm() throws Exception {
        MainActivity main = start(MainActivity.class);
        // For an update that is not forced, the close button must stay visible.
        View update = dialog(main, "update");
        assertTrue(texts(update).contains("1. 优化找房体验"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_close).getVisibility());
        assertNull("no home popup over the update dialog", main.getSupportFragmentManager().findFragmentByTag("main_dialog"));

        download(main);
        assertNotNull(dialog(main, "download"));
        // The result of until is not asserted here; nextStarted then yields the install Intent.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = nextStarted(main);

        File apk = new File(main.getExternalFilesDir("update"), "yuduoduo_3.0.4.apk");
        // The APK's name is built from the offered version, and its content must equal the bytes
        // the test server sends.
        assertEquals("stand-in APK yuduoduo-3.0.4.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Notification progress = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(UpdateNotification.NOTIFICATION_ID);
        // A progress value of 100 in the notification shows that the download reached its end.
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The content URI must open to a file of the APK's size, which ties the URI to the
        // downloaded file.
        assertEquals(apk.length(), main.getContentResolver().openFileDescriptor(install.getData(), "r").getStatSize());
    }

    @Test
    public void failedDownloadShowsTheErrorAndInstallsNothing() {
        // The server does not serve this address, so the download fails.
        server.setData("1061", "{\"VersionNum\":\"3.0.4\",\"ForceUpdate\":0,\"AndroidAddress\":\"{host}/gone.apk\",\"UpdateTime\":\"2026-12-03\"}");
        MainActivity main = start(MainActivity.class);
        download(main);
        TextView title = dialog(main, "download").findViewById(R.id.download_title);
        String error = main.getString(R.string.update_error);
        assertTrue(until(() -> error.contentEquals(title.getText())));
        // Idling three seconds lets any delayed install step run, so a null afterwards means no
        // install was queued.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(nextStarted(main));
    }

    @Test
    public void downloadStartedTwiceInstallsOnce() {
        MainActivity main = start(MainActivity.class);
        // A second start command, with start ID 2, reaches the same running service while the
        // first download is under way.
        download(main).startCommand(0, 2);
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        nextStarted(main);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertNull("one install for one file", nextStarted(main));
    }

    /** Confirms the update dialog and the mobile-data warning, and runs the download service they start. */
    private static ServiceController<DownloadService> download(MainActivity main) {
        // Both dialogs are fragments shown by posted work, so settle follows each click. The right
        // button of NetStatusDialog accepts downloading over mobile data.
        dialog(main, "update").findViewById(R.id.update_button).performClick();
        settle();
        dialog(main, "NetStatusDialog").findViewById(R.id.message_right_button).performClick();
        settle();
        // The service Intent is only recorded by the shadow application. It is built, created and
        // started here with start ID 1, and the controller is returned so that a caller can send
        // further commands.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        return Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void forcedUpdateCannotBeClosedAndRefusingTheDownloadExitsTheApp() {
        server.setData("1061", "{\"VersionNum\":\"3.1.0\",\"ForceUpdate\":1,\"AndroidAddress\":\"{host}/files/y.apk\",\"Remark\":\"必须更新\",\"UpdateTime\":\"2026-12-02\"}");
        MainActivity main = start(MainActivity.class);
        View update = dialog(main, "update");
        // A forced update hides the close button, so the dialog can only be left through its
        // button.
        assertEquals(View.GONE, update.findViewById(R.id.update_close).getVisibility());

        update.findViewById(R.id.update_button).performClick();
        settle();
        // The left button refuses the download over mobile data.
        dialog(main, "NetStatusDialog").findViewById(R.id.message_left_button).performClick();
        settle();
        assertEquals("取消下载，程序即将退出！", ShadowToast.getTextOfLatestToast());
        // The app exits after a delay: it is not finishing right after the toast, only after two
        // more settle calls.
        assertFalse(main.isFinishing());
        settle();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void manualCheckInSettingsSaysWhenThereIsNothingNew() {
        // 3.0.3 is not newer than the installed version, so neither the start nor the manual check
        // offers an update.
        server.setData("1061", "{\"VersionNum\":\"3.0.3\",\"ForceUpdate\":0,\"UpdateTime\":\"2026-11-01\"}");
        MainActivity main = start(MainActivity.class);
        ((RadioGroup) main.findViewById(com.rensavio.yuduoduo.R.id.rbs_fragment)).check(com.rensavio.yuduoduo.R.id.rb_tab4);
        settle();
        main.findViewById(com.rensavio.yuduoduo.R.id.tv_mine_setting).performClick();
        SettingActivity setting = start(SettingActivity.class, nextStarted(main));
        setting.findViewById(com.rensavio.yuduoduo.R.id.setting_version).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("update"));
    }
}
