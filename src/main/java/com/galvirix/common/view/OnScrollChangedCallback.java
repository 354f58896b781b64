package com.galvirix.common.view;

/**
 * Scroll events of a ToolbarWebView.
 */
public interface OnScrollChangedCallback {
    /** scrollY: how far the page is scrolled down, in pixels. */
    void onScrollChanged(int scrollY);

    void onPageTop();

    void onPageEnd();
}
