package com.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A form POST through HttpUtils to a local server, back through HttpFunc and HttpCallbackSubscriber. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    private HttpServer server;
    private String form;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/MobileApi.aspx", exchange -> {
            form = URLDecoder.decode(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
            String reply;
            int status = 200;
            if (form.contains("wAction=1000")) {
                reply = "{\"ReturnCode\":0,\"ReturnMessage\":\"ok\",\"Data\":{\"UserId\":7}}";
            } else if (form.contains("wAction=1001")) {
                reply = "{\"ReturnCode\":1201,\"ReturnMessage\":\"验证码错误\",\"Data\":null}";
            } else {
                status = 500;
                reply = "boom";
            }
            byte[] bytes = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Posts action and waits for the callback to finish; returns [result or null, error or null]. */
    private Object[] post(String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpUtils http = new HttpUtils.Builder(app)
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build();
        Map<String, Object> params = new HashMap<>();
        params.put("wAction", action);
        params.put("wAgent", "8888");
        final Object[] out = new Object[3];
        http.postForm(app, "MobileApi.aspx", params, new HttpCallback<ResultBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(ResultBean data) {
                out[0] = data;
            }

            @Override
            public void onCompleted() {
                out[2] = true;
            }

            @Override
            public void onError(Exceptions e) {
                out[1] = e;
                out[2] = true;
            }
        });
        for (int i = 0; i < 500 && out[2] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out;
    }

    @Test
    public void successReturnCodeAndHttpErrorEachReachTheirPath() throws Exception {
        Object[] ok = post("1000");
        assertTrue(form.contains("wAgent=8888"));
        ResultBean result = (ResultBean) ok[0];
        assertEquals(0, result.getReturnCode());
        assertEquals(7.0, ((Map) result.getData()).get("UserId"));
        assertNull(ok[1]);

        // A refusal by the server is still a reply: it comes to onNext with its code and message.
        ResultBean refused = (ResultBean) post("1001")[0];
        assertEquals(1201, refused.getReturnCode());
        assertEquals("验证码错误", refused.getReturnMessage());

        // An HTTP failure goes to onError as a network error (1003).
        Object[] failed = post("9999");
        assertNull(failed[0]);
        assertEquals(1003, ((Exceptions) failed[1]).getCode());
        assertEquals("网络错误", ((Exceptions) failed[1]).getMessage());
    }
}
