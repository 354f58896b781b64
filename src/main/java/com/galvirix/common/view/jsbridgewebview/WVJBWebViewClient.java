package com.galvirix.common.view.jsbridgewebview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebViewClient with a JavaScript bridge. Each page gets a window.WebViewJavascriptBridge object
 * when it has finished loading (the page hears the "WebViewJavascriptBridgeReady" event):
 * <ul>
 * <li>JS → Java: WebViewJavascriptBridge.callHandler(name, data, callback) runs the Java handler
 * registered under that name (send(data, callback) runs the handler given to the constructor); the
 * handler's response callback hands its data to the JS callback.</li>
 * <li>Java → JS: callHandler(name, data, callback) runs the handler that the page registered with
 * WebViewJavascriptBridge.registerHandler(name, function(data, responseCallback)); its response
 * comes back to the Java callback.</li>
 * </ul>
 * Messages are JSON: {handlerName, data, callbackId} for a call, {responseId, responseData} for a
 * response.
 */
public class WVJBWebViewClient extends WebViewClient {

    /** Name under which the page reaches the bridge's Java object. */
    static final String INTERFACE = "WVJBInterface";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m,cb){if(cb){var id='js_'+(++uid);callbacks[id]=cb;m.callbackId=id;}"
            + INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "_handleMessageFromJava:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c)c(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(!h)return;"
            + "h(m.data,function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:d});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    protected final WebView webView;
    private final WVJBHandler messageHandler;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long uniqueId;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BridgeInterface(), INTERFACE);
    }

    /** Makes the handler callable from the page under the given name. */
    public void registerHandler(String handlerName, WVJBHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    /** Runs the page's handler of that name with the data; its response goes to callback. */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToJs(message);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:" + BRIDGE_JS);
    }

    private void sendToJs(JSONObject message) {
        webView.loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromJava("
                + JSONObject.quote(message.toString()) + ");");
    }

    /** A message from the page: a response to one of our calls, or a call of a Java handler. */
    void dispatch(JSONObject message) {
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        String handlerName = message.optString("handlerName", null);
        WVJBHandler handler = handlerName == null ? messageHandler : messageHandlers.get(handlerName);
        if (handler == null) {
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        handler.request(message.opt("data"), new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                sendToJs(response);
            }
        });
    }

    /** The page's way in; called on a background thread, so the work moves to the UI thread. */
    class BridgeInterface {
        @JavascriptInterface
        public void send(final String json) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        dispatch(new JSONObject(json));
                    } catch (JSONException e) {
                        // Not a bridge message: nothing to dispatch.
                    }
                }
            });
        }
    }
}
