package com.galvirix.common.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling, so a toolbar above it can fade with the page.
 */
public class ToolbarWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ToolbarWebView(Context context) {
        super(context);
    }

    /** The callers pass this view itself as webView. */
    public void setOnScrollChangedCallback(WebView webView, OnScrollChangedCallback callback) {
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
        } else if (getContentHeight() * getScale() - (getHeight() + t) <= 1) {
            mOnScrollChangedCallback.onPageEnd();
        }
    }
}
