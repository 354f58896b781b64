/*
 * Starts a local HTTP server that answers the API path with status 500, posts a form to it through
 * HttpUtils, and runs the main looper until a callback marks the request done. It then checks that
 * onNext never got data and that onError got code 1003 with its network error message.
 */
package com.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.net.callback.HttpCallback;
import com.common.net.exception.Exceptions;
import com.common.net.http.HttpUtils;
import com.common.net.mode.ResultBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A form POST through HttpUtils to a local server that fails it: the HTTP error reaches onError (replies reach onNext in every job test). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which is read back later for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/MobileApi.aspx", exchange -> {
            // The 4 is the exact byte length of the body written next.
            exchange.sendResponseHeaders(500, 4);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("boom".getBytes("UTF-8"));
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void httpErrorReachesOnErrorAsNetworkError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpUtils http = new HttpUtils.Builder(app)
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build();
        Map<String, Object> params = new HashMap<>();
        params.put("wAction", "1000");
        params.put("wAgent", "8888");
        // Slot 0 holds data from onNext, slot 1 the error, and slot 2 a done flag; an array is
        // used because the anonymous callback can only change the contents of an effectively final
        // local.
        final Object[] failed = new Object[3];
        http.postForm(app, "MobileApi.aspx", params, new HttpCallback<ResultBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(ResultBean data) {
                failed[0] = data;
            }

            @Override
            public void onCompleted() {
                // onCompleted also sets the flag, so a request that succeeds still ends the wait,
                // and the asserts then report the failure.
                failed[2] = true;
            }

            @Override
            public void onError(Exceptions e) {
                failed[1] = e;
                failed[2] = true;
            }
        });
        // Waits at most 500 rounds of 10 ms, about five seconds; each idle runs the callbacks
        // posted to the main looper, which is where they are delivered.
        for (int i = 0; i < 500 && failed[2] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(failed[0]);
        // The HTTP 500 is reported as code 1003, not as the server's status.
        assertEquals(1003, ((Exceptions) failed[1]).getCode());
        assertEquals("网络错误", ((Exceptions) failed[1]).getMessage());
    }
}
