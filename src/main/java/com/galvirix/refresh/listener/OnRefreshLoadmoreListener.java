package com.galvirix.refresh.listener;

import com.galvirix.refresh.api.RefreshLayout;

/**
 * Refresh listener that is also called when a pull up at the end of the content starts a
 * load-more.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
