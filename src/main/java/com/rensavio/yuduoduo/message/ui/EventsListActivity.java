/*
 * Lists events in a plain list with refresh and load-more both turned off. start passes the events
 * as a parcelable list, and initData zeroes the events counter, updates the launcher badge, shows
 * the passed list and asks the presenter to mark events read. Each onResume asks the presenter to
 * load events again, and showEvents replaces the rows. Tapping a row opens GameInfoActivity with
 * that event's activity id.
 */
package com.rensavio.yuduoduo.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.EventsBean;
import com.rensavio.yuduoduo.main.ui.GameInfoActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.message.adapter.EventsListAdapter;
import com.rensavio.yuduoduo.message.contract.EventsListContract;
import com.rensavio.yuduoduo.message.model.EventsListModel;
import com.rensavio.yuduoduo.message.presenter.EventsListPresenter;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 热门活动列表
 */
public class EventsListActivity extends BaseActivity<EventsListPresenter, EventsListModel> implements EventsListContract.View {
    /**
     * Extras key for the event list, read back in initData.
     */
    public static String EXTRA_LIST_KEY = "events_list";
    @BindView(R.id.complaint_refresh)
    protected SmartRefreshLayout mRefresh;                     //刷新控件
    @BindView(R.id.complaint_recycler_view)
    RecyclerView mRecycleView;
    EventsListAdapter adapter;
    /**
     * Backs the rows; item clicks look up events here by position.
     */
    ArrayList<EventsBean> events = new ArrayList<>();
    int pageIndex = 0;
    Bundle extras = null;
    private boolean needsReload = true;

    /***
     * 启动活动
     *
     * @param context
     * @param events
     */
    public static void start(Context context, ArrayList<EventsBean> events) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_LIST_KEY, events);
        Intent intent = new Intent(context, EventsListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_events_list;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("热门活动");
        toolbar.setLeftFinishActivity(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EventsListAdapter(this, R.layout.item_events_list, null);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                    GameInfoActivity.launch(EventsListActivity.this, Long.valueOf(events.get(position).getActivityId()));
            }
        });
        mRecycleView.setAdapter(adapter);
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // The badge number is the sum of three counters, with the events counter just reset to 0.
        AccountManager.getInstance().setEventsCount(0);
        // 更新桌面角标数字
        ShortcutBadger.applyCount(this, AccountManager.getInstance().getBillCount() + AccountManager.getInstance().getRecomHouseCount() + AccountManager.getInstance().getEventsCount());
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            // Rows from start are shown before the presenter's load arrives.
            events = extras.getParcelableArrayList(EXTRA_LIST_KEY);
            adapter.setData(events);
        }
        presenter.markEventsRead();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so the list is reloaded after returning
        // from an event.
        presenter.loadEvents();
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    public void showEvents(List<EventsBean> events) {
        if (events != null) {
            // Clears and refills the same list object, so the list that item clicks index stays
            // the one handed to the adapter.
            this.events.clear();
            this.events.addAll(events);
            adapter.setData(this.events);
        }
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void onMessage(String msg) {

    }
}
