package com.galvirix.refresh.listener;

import com.galvirix.refresh.api.RefreshLayout;

/**
 * Called when a pull down is released far enough to start a refresh.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
