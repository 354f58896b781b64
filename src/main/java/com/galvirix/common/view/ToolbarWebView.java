package com.galvirix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling, so a toolbar above it can fade with the page.
 */
public class ToolbarWebView extends WebView {

    private WebView mWebView;
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ToolbarWebView(Context context) {
        super(context);
    }

    public ToolbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** webView is the page whose height decides when the end is reached (normally this view). */
    public void setOnScrollChangedCallback(WebView webView, OnScrollChangedCallback callback) {
        this.mWebView = webView;
        this.mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback == null) {
            return;
        }
        mOnScrollChangedCallback.onScrollChanged(t);
        if (t == 0) {
            mOnScrollChangedCallback.onPageTop();
        } else if (mWebView != null
                && mWebView.getContentHeight() * mWebView.getScale() - (mWebView.getHeight() + t) <= 1) {
            mOnScrollChangedCallback.onPageEnd();
        }
    }
}
