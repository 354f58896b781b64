/*
 * Lists rental events for the signed-in account: tenant events (type 1) or landlord events (type
 * 2), depending on the account role. initView picks the event type, links the presenter to this
 * view and model, and sets up the list, pull-to-refresh and item taps. initData makes the first
 * request when a network is present. Results come back through showRentalEvents, which replaces
 * the list data. Tapping an item opens the event page in CommonWebViewActivity, along with its
 * share details.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.RentalEventBean;
import com.rensavio.yuduoduo.bean.WebBean;
import com.rensavio.yuduoduo.main.adapter.RentalEventListAdapter;
import com.rensavio.yuduoduo.main.contract.RentalEventListContract;
import com.rensavio.yuduoduo.main.model.RentalEventListModel;
import com.rensavio.yuduoduo.main.presenter.RentalEventListPresenter;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class RentalEventListActivity extends BaseActivity<RentalEventListPresenter, RentalEventListModel> implements RentalEventListContract.View {
    @BindView(R.id.rv_rental_event_list)
    RecyclerView rvRentalEventList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefresh;
    private RentalEventListAdapter adapter;
    private List<RentalEventBean> rentalEvents =new ArrayList<>();
    /**
     * A page size of 1000 on page 1 with load-more turned off means one request fetches the whole
     * list; pageNum never changes.
     */
    private int pageSize = 1000;
    private int pageNum = 1;
    private int eventType  = 1;
    @Override
    protected void initView() {
        statusBar.setColorBar(ContextCompat.getColor(this,R.color.white));
        // isMajordomo() true gives the landlord title and type 2; otherwise the tenant title and
        // type 1. Every load sends this type.
        if(!AccountManager.getInstance().isMajordomo()){
            toolbar.setTitleText("租客活动");
            eventType = 1;
        }else{
            toolbar.setTitleText("房东活动");
            eventType = 2;
        }
        toolbar.setLeftFinishActivity(this);
        toolbar.setLeftIcon(R.mipmap.icon_back_gray);
        toolbar.setSplitLineVisibile(true);
        toolbar.setTitleBackgroundColor(R.color.white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Must run before any load call, because both initData and the refresh listener call the
        // presenter.
        presenter.setViewAndModel(this, model);
        rvRentalEventList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty field list; showRentalEvents later swaps in the loaded
        // data.
        adapter = new RentalEventListAdapter(this,R.layout.item_rential_event_list,rentalEvents);
        rvRentalEventList.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the same single page with the same type. This path does no
                // network check, unlike initData.
                presenter.loadRentalEvents(pageSize,pageNum,eventType);
            }
        });
        mRefresh.setEnableLoadmore(false);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The event id is appended to two URLs: the in-app detail page that gets loaded,
                // and the public page passed as the share link. position indexes the rentalEvents
                // field, which showRentalEvents keeps equal to the adapter's data.
                String url = "https://wap.rental.example/#/app-activity-detail?activityId="+rentalEvents.get(position).getId();
                String shareurl = "https://wap.rental.example/#/activity-detail?activityId="+rentalEvents.get(position).getId();
                WebBean webBean = new WebBean();
                webBean.setmShareTitle(rentalEvents.get(position).getTitle());
                webBean.setmShareDes(rentalEvents.get(position).getSubTitle());
                webBean.setmShareImg(rentalEvents.get(position).getShareImage());
                webBean.setmShareUrl(shareurl);
                CommonWebViewActivity.start(RentalEventListActivity.this,url,
                        rentalEvents.get(position).getTitle(), 2,webBean);
            }
        });
    }

    @Override
    protected void initData() {
        // When offline, only a toast is shown and no request goes out; the list stays empty until
        // a later pull to refresh.
        if (!NetworkUtils.isConnected(this)) {
            showToast("您当前未连接到网络");
            return;
        }
        presenter.loadRentalEvents(pageSize,pageNum,eventType);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showRentalEvents(List<RentalEventBean> rentalEvents) {
        // The refresh spinner is stopped before the empty check, so it also ends when nothing
        // comes back.
        mRefresh.finishRefresh();
        // A null or empty result leaves the current list on screen instead of clearing it.
        if(rentalEvents!=null&&rentalEvents.size()>0){
            this.rentalEvents = rentalEvents;
            adapter.setData(this.rentalEvents);
        }
    }

    /**
     * 是否支持沉浸式
     */
    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rental_event;
    }
}
