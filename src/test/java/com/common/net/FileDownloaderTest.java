package com.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.net.callback.ProgressCallback;
import com.common.net.download.FileDownloader;
import com.common.net.exception.Exceptions;
import com.common.net.mode.DownloadBean;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** FileDownloader fetches a file from a local server that answers Range requests with 206. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] pdf = new byte[100 * 1024];
    private HttpServer server;
    private String range;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < pdf.length; i++) {
            pdf[i] = (byte) (i * 7);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/contract.pdf", exchange -> {
            range = exchange.getRequestHeaders().getFirst("Range");
            int from = Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (pdf.length - 1) + "/" + pdf.length);
            exchange.sendResponseHeaders(206, pdf.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf, from, pdf.length - from);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsTheWholeFileFromTheRangeStartAndReportsProgress() throws Exception {
        File target = new File(folder.getRoot(), "007/contract.pdf");
        final long[] last = new long[2];
        final Object[] done = new Object[2];
        FileDownloader.getDefault().download(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/files/contract.pdf",
                target.getPath(), new ProgressCallback<DownloadBean>() {
                    @Override
                    public void onProgress(long currentLength, long contentLength) {
                        last[0] = currentLength;
                        last[1] = contentLength;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(DownloadBean data) {
                        done[0] = data;
                    }

                    @Override
                    public void onCompleted() {
                        done[1] = true;
                    }

                    @Override
                    public void onError(Exceptions e) {
                        done[1] = e;
                    }
                });
        for (int i = 0; i < 500 && done[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertSame(Boolean.TRUE, done[1]);
        assertEquals("bytes=0-", range);
        assertArrayEquals(pdf, Files.readAllBytes(target.toPath()));
        assertEquals(pdf.length, last[0]);
        assertEquals(pdf.length, last[1]);
        DownloadBean bean = (DownloadBean) done[0];
        assertEquals(DownloadBean.DownloadState.FINISH, bean.getState());
        assertEquals(pdf.length, bean.getProgress());
    }
}
