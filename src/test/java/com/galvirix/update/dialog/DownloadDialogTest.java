package com.galvirix.update.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvirix.update.R;
import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.service.DownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download dialog starts DownloadService, which fetches the APK from a server on 127.0.0.1;
 * the dialog follows the status broadcasts through DownloadStatusReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] apk = new byte[200 * 1024];
    private HttpServer server;
    private FragmentActivity activity;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.createContext("/gone.apk", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Shows the dialog for the named file, runs the service it starts, and waits for the title to become expected. */
    private TextView download(String name, int expectedTitle) throws Exception {
        UpdateBean bean = new UpdateBean();
        bean.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name);
        bean.setFolderName(folder.getRoot().getPath());
        bean.setFileName(name);
        DownloadDialog.showDownloadDialog(activity, bean);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);

        DownloadDialog dialog = (DownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
        TextView title = dialog.getDialog().findViewById(R.id.download_title);
        String expected = activity.getString(expectedTitle);
        long end = System.currentTimeMillis() + 20_000;
        while (!expected.contentEquals(title.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, title.getText().toString());
        return title;
    }

    @Test
    public void downloadedApkIsHandedToTheInstaller() throws Exception {
        download("app.apk", R.string.update_finish);
        File file = new File(folder.getRoot(), "app.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        // the installer is opened two seconds after the success broadcast
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadShowsTheErrorAndInstallsNothing() throws Exception {
        download("gone.apk", R.string.update_error);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
