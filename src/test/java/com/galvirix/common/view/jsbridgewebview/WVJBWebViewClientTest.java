/*
 * Drives a WVJBWebViewClient in both directions through the JavaScript interface object that
 * Robolectric records on the WebView. Messages from the page reach the named handler or the
 * default one, and a handler's answer is loaded back as a javascript: URL carrying the page's
 * callbackId. A call from Java gets an id, and the first response with that id reaches the Java
 * callback.
 */
package com.galvirix.common.view.jsbridgewebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WVJBWebViewClientTest {
    /**
     * Collects, in arrival order, what every handler and callback saw, so the asserts can check
     * both content and count.
     */
    private final List<Object> received = new ArrayList<>();

    @Test
    public void messagesReachTheirHandlersAndResponsesTheirCallbacks() throws Exception {
        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        WVJBWebViewClient client = new WVJBWebViewClient(webView, new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                received.add("default:" + data);
            }
        });
        client.registerHandler("getUser", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                received.add(data);
                callback.callback("u1");
            }
        });
        // This is the object the page's script would call; send on it acts like a message from
        // JavaScript.
        WVJBWebViewClient.BridgeInterface page =
                (WVJBWebViewClient.BridgeInterface) shadowOf(webView).getJavascriptInterface(WVJBWebViewClient.INTERFACE);

        // JS -> Java: the named handler runs, and its answer goes back to the page's callback.
        page.send("{\"handlerName\":\"getUser\",\"data\":{\"id\":7},\"callbackId\":\"js_1\"}");
        // Has no handlerName, so it goes to the default handler given to the constructor.
        page.send("{\"data\":\"plain\"}");
        // Names a handler that is not registered; it reaches nothing, which is why only two
        // entries are expected.
        page.send("{\"handlerName\":\"unknown\",\"data\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals(7, ((JSONObject) received.get(0)).getInt("id"));
        assertEquals("default:plain", received.get(1));
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava("));
        // Keeps what lies between the quote after "(" and the quote before ")", then turns the
        // escaped quotes back into plain ones so the text parses as JSON.
        JSONObject response = new JSONObject(answer.substring(answer.indexOf('(') + 2, answer.lastIndexOf(')') - 1).replace("\\\"", "\""));
        assertEquals("js_1", response.getString("responseId"));
        assertEquals("u1", response.getString("responseData"));

        // Java -> JS: the page's response reaches the Java callback once.
        client.callHandler("com.galvirix.bank94.appCallH5", "hi", new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                received.add("answer:" + data);
            }
        });
        String call = shadowOf(webView).getLastLoadedUrl();
        // java_cb_1 is the id given to the first callback that Java registers.
        assertTrue(call, call.contains("com.galvirix.bank94.appCallH5") && call.contains("java_cb_1"));
        page.send("{\"responseId\":\"java_cb_1\",\"responseData\":\"ok\"}");
        // A second response with the same id must be dropped, because the callback is used once.
        page.send("{\"responseId\":\"java_cb_1\",\"responseData\":\"again\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("answer:ok", received.get(2));
        // Three entries means the repeated response was not delivered.
        assertEquals(3, received.size());
    }
}
