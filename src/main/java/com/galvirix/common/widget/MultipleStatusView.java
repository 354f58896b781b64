/*
 * Switches one RelativeLayout between five screens: loading, empty, error, no network and content.
 * It keeps at most one cached child per screen and toggles their visibility. The constructor reads
 * a layout resource for each screen from XML attributes. Each show method records the new state in
 * mStatus and inflates and adds its view only on first use. It then passes all five views to
 * showViewStatus, which shows the one whose position matches the state code and sets the rest to
 * GONE. Taps on the empty, error and no-network views go to an OnReRefreshListener, while the
 * no-network layout's reload text goes to an OnReloadListener instead.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirix.common.R;

/**
 * 描述：多状态界面切换的自定义View
 */
public class MultipleStatusView extends RelativeLayout {

    /**
     * Shared match-parent params, used by the no-argument show methods and by the content view, so
     * each state view fills this layout unless a caller passes its own params.
     */
    private final ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);

    /**
     * Cached state views; each stays null until its state is first shown, and after that the same
     * instance is reused rather than replaced.
     */
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    private View mNoNetworkView;
    private View mContentView;

    /**
     * Layout resources read from attributes; the content id holds -1 when no contentView attribute
     * was given.
     */
    private int mEmptyViewResId;
    private int mErrorViewResId;
    private int mLoadingViewResId;
    private int mNoNetworkViewResId;
    private int mContentViewResId;

    private LayoutInflater mInflater;

    /**
     * Current state; its code, 1 to 5, is what getViewStatus returns and what showViewStatus
     * matches against view positions.
     */
    private Status mStatus;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each state attribute falls back to the library's default layout, except contentView,
        // which falls back to -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        try {
            mEmptyViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.layout_empty_view);
            mErrorViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.layout_error_view);
            mLoadingViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.layout_loading_view);
            mNoNetworkViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.layout_no_network_view);
            mContentViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_contentView, -1);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the lookups throws.
            typedArray.recycle();
        }
        mInflater = LayoutInflater.from(context);
        mStatus = Status.CONTENT;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflater is also created in the constructor, and the state views stay when the view
        // is detached, so a reattached view shows them again.
        mInflater = LayoutInflater.from(getContext());
        // mStatus starts as CONTENT from the constructor; this call attaches the content view.
        showContent();
    }

    /**
     * 获取View的状态
     *
     * @return 状态码
     */
    public int getViewStatus() {
        // Returns 1 for loading, 2 for empty, 3 for error, 4 for no network or 5 for content, as
        // defined in Status.
        return mStatus.getStatus();
    }

    public final void showEmpty() {
        // A layout id of 0 in the attribute reaches inflaterView, which then picks the built-in
        // empty layout.
        showEmpty(mEmptyViewResId, mLayoutParams);

    }

    public final void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        // inflaterView receives the empty status; it only matters when layoutId is 0.
        showEmpty(inflaterView(Status.EMPTY.getStatus(), layoutId), params);

    }

    /**
     * Only the first call keeps the given view and params; later calls ignore both and show the
     * cached empty view again.
     */
    public final void showEmpty(View view, ViewGroup.LayoutParams params) {
        mStatus = Status.EMPTY;
        if (mEmptyView == null) {
            mEmptyView = view;
            if (mEmptyView != null) {
                // The listener field is read at tap time, so a listener set after this view is
                // created still gets the event.
                mEmptyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mReRefreshListener != null) {
                            mReRefreshListener.onReRefresh(mEmptyView);
                        }
                    }
                });
            }
            // Index 0 inserts the state view ahead of any existing children in drawing order.
            addView(mEmptyView, 0, params);
        }
        // mStatus is assigned before this call so that the new state is the one made visible; for
        // example, EMPTY (2) shows mEmptyView and hides the other non-null views.
        showViewStatus(mStatus.getStatus(), mLoadingView, mEmptyView, mErrorView, mNoNetworkView, mContentView);
    }

    public final void showError() {
        showError(mErrorViewResId, mLayoutParams);
    }

    public final void showError(int layoutId, ViewGroup.LayoutParams params) {
        showError(inflaterView(Status.ERROR.getStatus(), layoutId), params);
    }

    /**
     * Uses the same caching rule as showEmpty: the view argument is used only while mErrorView is
     * still null.
     */
    public final void showError(View view, ViewGroup.LayoutParams params) {
        mStatus = Status.ERROR;
        if (mErrorView == null) {
            mErrorView = view;
            if (mErrorView != null) {
                mErrorView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mReRefreshListener != null) {
                            mReRefreshListener.onReRefresh(mErrorView);
                        }
                    }
                });
            }
            addView(mErrorView, 0, params);
        }
        showViewStatus(mStatus.getStatus(), mLoadingView, mEmptyView, mErrorView, mNoNetworkView, mContentView);
    }

    public final void showLoading() {
        showLoading(mLoadingViewResId, mLayoutParams);
    }

    public final void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        showLoading(inflaterView(Status.LOADING.getStatus(), layoutId), params);
    }

    /**
     * Unlike the other states, the loading view gets no click listener, so a tap on it triggers no
     * callback.
     */
    public final void showLoading(View view, ViewGroup.LayoutParams params) {
        mStatus = Status.LOADING;
        if (mLoadingView == null) {
            mLoadingView = view;
            addView(mLoadingView, 0, params);
        }
        showViewStatus(mStatus.getStatus(), mLoadingView, mEmptyView, mErrorView, mNoNetworkView, mContentView);
    }

    public final void showNoNetwork() {
        showNoNetwork(mNoNetworkViewResId, mLayoutParams);
    }

    public final void showNoNetwork(int layoutId, ViewGroup.LayoutParams params) {
        showNoNetwork(inflaterView(Status.NO_NETWORK.getStatus(), layoutId), params);
    }

    public final void showNoNetwork(View view, ViewGroup.LayoutParams params) {
        mStatus = Status.NO_NETWORK;
        if (mNoNetworkView == null) {
            mNoNetworkView = view;
            final TextView mReloadTv = (TextView) mNoNetworkView.findViewById(R.id.no_network_reload);
            if (mNoNetworkView != null) {
                mNoNetworkView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mReRefreshListener != null) {
                            mReRefreshListener.onReRefresh(mNoNetworkView);
                        }
                    }
                });
            }
            // A tap on the reload text is handled by its own listener, which calls onReload,
            // rather than by the parent view's onReRefresh listener.
            if (mReloadTv != null) {
                mReloadTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mReloadListener != null) {
                            mReloadListener.onReload(mReloadTv);
                        }
                    }
                });
            }
            addView(mNoNetworkView, 0, params);
        }
        showViewStatus(mStatus.getStatus(), mLoadingView, mEmptyView, mErrorView, mNoNetworkView, mContentView);
    }

    /**
     * Content goes through the same cache; when a contentView attribute was set, the inflated
     * layout is added at index 0 with match-parent params.
     */
    public final void showContent() {
        mStatus = Status.CONTENT;
        if (mContentView == null) {
            if (mContentViewResId != -1) {
                mContentView = inflaterView(mStatus.getStatus(), mContentViewResId);
                addView(mContentView, 0, mLayoutParams);
            } else {
                mContentView = inflaterView(mStatus.getStatus(), R.layout.layout_content_view);
            }

        }
        showViewStatus(mStatus.getStatus(), mLoadingView, mEmptyView, mErrorView, mNoNetworkView, mContentView);
    }

    /**
     * Views must arrive in state order, where position i holds the view for state i + 1: loading,
     * empty, error, no network, then content. For state 4, views[3] (no network) becomes VISIBLE
     * and every other non-null view becomes GONE. Null entries, which are states never shown, are
     * skipped.
     */
    private void showViewStatus(int status, View... views) {
        if (views == null) {
            return;
        }

        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                if (status == i + 1) {
                    views[i].setVisibility(VISIBLE);
                } else {
                    views[i].setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A layoutId of 0 picks the default layout for the state code, and any code outside 1 to 4
     * gives the content layout. Any non-zero id is inflated as given. Inflating with a null root
     * leaves the layout's own root params unused, which is why callers pass params to addView.
     */
    private View inflaterView(int status, int layoutId) {
        if (layoutId == 0) {
            switch (status) {
                case 1:
                    return mInflater.inflate(R.layout.layout_loading_view, null);
                case 2:
                    return mInflater.inflate(R.layout.layout_empty_view, null);
                case 3:
                    return mInflater.inflate(R.layout.layout_error_view, null);
                case 4:
                    return mInflater.inflate(R.layout.layout_no_network_view, null);
                default:
                    return mInflater.inflate(R.layout.layout_content_view, null);
            }
        }
        return mInflater.inflate(layoutId, null);
    }

    /**
     * Codes start at 1 so that they line up with the i + 1 positions in showViewStatus.
     */
    enum Status {
        LOADING(0x01),
        EMPTY(0x02),
        ERROR(0x03),
        NO_NETWORK(0x04),
        CONTENT(0x05);

        private int mStatus;

        Status(int status) {
            mStatus = status;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }

    /**
     * Both listeners may be null; every click handler checks before calling them.
     */
    private OnReloadListener mReloadListener;
    private OnReRefreshListener mReRefreshListener;

    public void setOnReloadListener(OnReloadListener listener) {
        mReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View view);
    }

    public void setOnReRefreshListener(OnReRefreshListener listener) {
        mReRefreshListener = listener;
    }

    public interface OnReRefreshListener {
        void onReRefresh(View view);
    }
}
