package com.galvirix.update.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.constants.DownloadStatusCodes;
import com.galvirix.update.constants.UpdateKeys;
import com.galvirix.update.receiver.DownloadStatusReceiver;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadService fetches the APK from a local server and reports through DownloadStatusReceiver. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] apk = new byte[200 * 1024];
    private final List<Bundle> statuses = new ArrayList<>();
    private HttpServer server;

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
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private int download(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadStatusReceiver receiver = new DownloadStatusReceiver();
        receiver.setListener(new DownloadStatusReceiver.StatusListener() {
            @Override
            public void onDownloadStatus(Context context, Bundle bundle) {
                statuses.add(bundle);
            }

            @Override
            public void onConnectivityChanged(Context context, Intent intent) {
            }
        });
        app.registerReceiver(receiver, new IntentFilter(UpdateKeys.KEY_DOWNLOAD_STATUS_MESSAGE_ACTION),
                Context.RECEIVER_NOT_EXPORTED);

        UpdateBean bean = new UpdateBean();
        bean.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name);
        bean.setFolderName(folder.getRoot().getPath());
        bean.setFileName(name);
        DownloadService.startDownload(app, bean);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int last = statuses.isEmpty() ? 0 : lastStatus();
            if (last == DownloadStatusCodes.STATUS_SUCCESS || last == DownloadStatusCodes.STATUS_ERROR) {
                return last;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no final status, got " + statuses.size() + " broadcasts");
    }

    private int lastStatus() {
        return statuses.get(statuses.size() - 1).getInt(UpdateKeys.KEY_DOWNLOAD_START_KEY);
    }

    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (Bundle bundle : statuses) {
            codes.add(bundle.getInt(UpdateKeys.KEY_DOWNLOAD_START_KEY));
        }
        return codes;
    }

    @Test
    public void downloadsTheApkAndBroadcastsProgressThenSuccess() throws Exception {
        assertEquals(DownloadStatusCodes.STATUS_SUCCESS, download("app.apk"));

        File file = new File(folder.getRoot(), "app.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(file.getPath(), statuses.get(statuses.size() - 1).getString(UpdateKeys.KEY_DOWNLOAD_SUCCESS));

        List<Integer> codes = codes();
        assertEquals(DownloadStatusCodes.STATUS_START, (int) codes.get(0));
        assertEquals(DownloadStatusCodes.STATUS_FINISH, (int) codes.get(codes.size() - 2));
        long lastProgress = -1;
        for (Bundle bundle : statuses) {
            if (bundle.getInt(UpdateKeys.KEY_DOWNLOAD_START_KEY) == DownloadStatusCodes.STATUS_PROGRESS) {
                long progress = bundle.getLong(UpdateKeys.KEY_DOWNLOAD_PROGRESS);
                assertTrue("progress goes up", progress > lastProgress);
                lastProgress = progress;
            }
        }
        assertEquals(100, lastProgress);
    }

    @Test
    public void missingApkBroadcastsErrorAndNoSuccess() throws Exception {
        assertEquals(DownloadStatusCodes.STATUS_ERROR, download("gone.apk"));
        assertFalse(codes().contains(DownloadStatusCodes.STATUS_SUCCESS));
        assertFalse(codes().contains(DownloadStatusCodes.STATUS_FINISH));
    }
}
