/*
 * Shows the games the user has joined on one page, with pull-to-refresh and load-more turned off.
 * initView connects the presenter to this view and the model, builds an empty-state view, and sets
 * up the recycler with a divider and an adapter that starts with no data. initData asks the
 * presenter for games when the network is up and shows the no-network state otherwise. The
 * presenter answers through showGames, which fills the adapter and calls updateContentState to
 * switch between the list and the empty view.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.mine.adapter.GameListAdapter;
import com.rensavio.yuduoduo.mine.contract.GameListContract;
import com.rensavio.yuduoduo.mine.model.GameListModel;
import com.rensavio.yuduoduo.mine.presenter.GameListPresenter;

import java.util.List;

/**
 * 我参与的活动
 */
public class GameListActivity extends BaseActivity<GameListPresenter, GameListModel>
        implements GameListContract.View {

    @BindView(R.id.complaint_refresh)
    protected SmartRefreshLayout mRefresh;//刷新容器
    @BindView(R.id.complaint_recycler_view)
    RecyclerView mRecycleView;
    GameListAdapter adapter;
    /**
     * Full-size parameters used to place emptyView inside the status view, so the empty message
     * fills the content area.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View emptyView = null;
    public static final int REQUEST_REFRESH = 1;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        // Inflated without a parent, so the layout's own root parameters are not applied;
        // layoutParams supplies them when the view is shown.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty_complaint);

        toolbar.setTitleText("我参与的活动");
        toolbar.setLeftFinishActivity(this);
        textView.setText("暂无活动记录");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_no_complaint_data);
        if (drawable != null) {
            // setCompoundDrawables draws nothing when the bounds are zero, so the bounds are set
            // to the drawable's minimum size before it is put above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(GameListActivity.this,
                LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // Starts with no data; rows appear only after showGames hands the adapter a list.
        adapter = new GameListAdapter(this, R.layout.item_game_list, null);
        mRecycleView.setAdapter(adapter);
        //不允许上下拉
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            presenter.loadGames(-1L);
        } else {
            showNoNetworkState();
        }
    }

    /**
     * 切换状态view
     */
    public void updateContentState() {
        // Decides from the adapter's current data, not from the last reply. A null adapter or zero
        // rows shows emptyView; one or more rows shows the list.
        if (adapter == null || adapter.getData().size() <= 0) {
            statusView.showEmpty(emptyView, layoutParams);
        } else {
            statusView.showContent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 0 together with resultCode 1 triggers a reload, which goes back through
        // initData and so checks the network again.
        if (requestCode == 0 && resultCode == 1) {
            initData();
        }
    }

    @Override
    public void showGames(List<GameBean> list) {
        // A non-empty reply replaces the adapter's data and redraws every row before the state is
        // switched.
        if (list != null && list.size() > 0) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            updateContentState();
        } else {
            // A null or empty reply ends any pending refresh or load-more animation and keeps
            // load-more disabled.
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            mRefresh.setEnableLoadmore(false);
            updateContentState();
        }
    }

    @Override
    public void onMessage(String msg) {

    }
}
