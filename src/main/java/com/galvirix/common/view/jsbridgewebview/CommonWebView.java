package com.galvirix.common.view.jsbridgewebview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The WebView of the house-detail and trust pages. The page talks to the app through the JS bridge
 * (WVJBWebViewClient): WebViewJavascriptBridge.callHandler(name, data) with the names below runs
 * the matching callback method. Titles and file choosers come through the chrome client.
 * <ul>
 * <li>detail page: "consult", "checkLogin", "rent", "openPage" ({extras, title, url}),
 * "callPhone" (the number, or {phone}), "servicePhone"</li>
 * <li>trust page: "back", "consult", "servicePhone"</li>
 * </ul>
 */
public class CommonWebView extends WebView {

    public interface DetailPageCallback {
        void onConsult();

        void onCheckLogin();

        void onRent();

        void onOpenPage(String extras, String title, String url);

        void onTitleChanged(String title);

        void onOpenFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgAboveL);

        void onCallPhone(String phone);

        void onServicePhone();
    }

    public interface TrustPageCallback {
        void onBack();

        void onServicePhone();

        void onConsult();
    }

    public interface OnWebScrollChangeListener {
        void onWebScrollChanged(int x, int y, int oldX, int oldY);
    }

    private OnWebScrollChangeListener mScrollListener;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnWebScrollChangeListener listener) {
        this.mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onWebScrollChanged(l, t, oldl, oldt);
        }
    }

    private WVJBWebViewClient setUp() {
        getSettings().setDomStorageEnabled(true);
        WVJBWebViewClient client = new WVJBWebViewClient(this, new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
            }
        });
        setWebViewClient(client);
        return client;
    }

    /** Loads the house-detail page at url; the page's requests go to callback. */
    public void loadDetailPage(Activity activity, String url, final DetailPageCallback callback) {
        WVJBWebViewClient client = setUp();
        client.registerHandler("consult", new Handler() {
            @Override
            void run(Object data) {
                callback.onConsult();
            }
        });
        client.registerHandler("checkLogin", new Handler() {
            @Override
            void run(Object data) {
                callback.onCheckLogin();
            }
        });
        client.registerHandler("rent", new Handler() {
            @Override
            void run(Object data) {
                callback.onRent();
            }
        });
        client.registerHandler("openPage", new Handler() {
            @Override
            void run(Object data) {
                JSONObject page = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                callback.onOpenPage(page.optString("extras"), page.optString("title"), page.optString("url"));
            }
        });
        client.registerHandler("callPhone", new Handler() {
            @Override
            void run(Object data) {
                callback.onCallPhone(data instanceof JSONObject ? ((JSONObject) data).optString("phone") : String.valueOf(data));
            }
        });
        client.registerHandler("servicePhone", new Handler() {
            @Override
            void run(Object data) {
                callback.onServicePhone();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                callback.onTitleChanged(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                callback.onOpenFileChooser(null, filePathCallback);
                return true;
            }

            // Called by the WebView of Android 4.1 to 4.4 (no @Override: hidden API).
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                callback.onOpenFileChooser(uploadMsg, null);
            }
        });
        loadUrl(url);
    }

    /** Loads the trust (entrusting a house) page at url; the page's requests go to callback. */
    public void loadTrustPage(Activity activity, String url, final TrustPageCallback callback) {
        WVJBWebViewClient client = setUp();
        client.registerHandler("back", new Handler() {
            @Override
            void run(Object data) {
                callback.onBack();
            }
        });
        client.registerHandler("consult", new Handler() {
            @Override
            void run(Object data) {
                callback.onConsult();
            }
        });
        client.registerHandler("servicePhone", new Handler() {
            @Override
            void run(Object data) {
                callback.onServicePhone();
            }
        });
        setWebChromeClient(new WebChromeClient());
        loadUrl(url);
    }

    public boolean canGoBackPage() {
        return canGoBack();
    }

    public void goBackPage() {
        goBack();
    }

    public void resumeWebView() {
        onResume();
    }

    public void pauseWebView() {
        onPause();
    }

    /** Takes the view out of its parent, stops it and frees it; it cannot be used afterwards. */
    public void destroyWebView() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        removeAllViews();
        destroy();
    }

    /** A bridge handler that runs one callback and answers the page with nothing. */
    private abstract static class Handler implements WVJBWebViewClient.WVJBHandler {
        abstract void run(Object data);

        @Override
        public void request(Object data, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
            run(data);
            responseCallback.callback(null);
        }
    }
}
