package com.galvirix.refresh.api;

import com.galvirix.refresh.listener.OnRefreshListener;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;

/**
 * The refresh container as its listeners and callers see it. Every setter returns the layout so
 * calls can be chained.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    /** true: all data is loaded, so a pull up no longer starts a load-more. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Ends a running refresh and moves the content back. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and moves the content back. */
    RefreshLayout finishLoadmore();
}
