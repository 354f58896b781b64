/*
 * Lists the renters under one landlord contract. start passes the contract as a parcelable extra,
 * and initView reads it back. initView also builds an empty-state view and a divided vertical list
 * with pull-to-refresh and load-more turned off. When online, initData asks the presenter for
 * renters by the contract's ID. The answer arrives in showRenters, which fills the adapter or
 * switches to the empty state; a missing contract goes straight to the empty state through
 * updateStatusView.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.LandlordRenterBean;
import com.rensavio.yuduoduo.mine.adapter.LandlordRenterAdapter;
import com.rensavio.yuduoduo.mine.contract.LandlordRenterContract;
import com.rensavio.yuduoduo.mine.model.LandlordRentermodel;
import com.rensavio.yuduoduo.mine.presenter.LandlordRenterPresenter;

import java.util.List;

public class LandlordRenterActivity extends BaseActivity<LandlordRenterPresenter, LandlordRentermodel> implements LandlordRenterContract.View{

    @BindView(R.id.landlord_renter_recy)
    RecyclerView mRecycleView;
    @BindView(R.id.complaint_refresh)
    protected SmartRefreshLayout mRefresh;

    private LandlordRenterAdapter renterAdapter;
    /**
     * Full-size layout params, so the empty view fills the status area it is shown in.
     */
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static final String EXTRA_LANDLORD_RENTER = "landlord_renter";

    private LandlordListBean landlordListBean;

    /**
     * Inflated once in initView and reused by every showEmpty call in this class.
     */
    private View emptyView = null;

    public static void start(Context context, LandlordListBean landlordListBean) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, LandlordRenterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
        // context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LANDLORD_RENTER, landlordListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landlord_renter;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        // Inflated without a parent, so the layout params passed to showEmpty decide its size.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty_complaint);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle!= null){
                landlordListBean = bundle.getParcelable(LandlordRenterActivity.EXTRA_LANDLORD_RENTER);
            }
        }
        toolbar.setTitleText("我的租客");
        toolbar.setLeftFinishActivity(this);
        textView.setText("您尚未托管房屋");
        Drawable complaintTop = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);
        if (complaintTop != null) {
            complaintTop.setBounds(0, 0, complaintTop.getMinimumWidth(), complaintTop.getMinimumHeight());
            // Bounds are set first because setCompoundDrawables uses them as given. The icon sits
            // above the empty text.
            textView.setCompoundDrawables(null, complaintTop, null, null);
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // Starts with null data; rows appear only after showRenters calls setData.
        renterAdapter = new LandlordRenterAdapter(this, R.layout.item_landlord_rentar,null);
        mRecycleView.setAdapter(renterAdapter);

        // Both gestures are off, so the list loads once for each initData call.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // The offline case takes priority: with no network the no-network state shows even if
        // landlordListBean is null.
        if (NetworkUtils.isConnected(this)) {
            if (landlordListBean == null){
                updateStatusView();
                return;
            }
            presenter.loadRenters(landlordListBean.getContractId());
        } else {
            showNoNetworkState();
        }
    }

    /**
     * Chooses between the empty and content states only by whether a contract was passed, not by
     * the renter list.
     */
    public void updateStatusView(){
        if (landlordListBean == null) {
            statusView.showEmpty(emptyView, emptyLayoutParams);
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showRenters(List<LandlordRenterBean> renterBeans) {
        // A null list shows the empty state. A non-null list, even an empty one, replaces the
        // adapter data and shows the content.
        if (renterBeans == null){
            statusView.showEmpty(emptyView, emptyLayoutParams);
            return;
        }
        renterAdapter.setData(renterBeans);
        statusView.showContent();
    }
}
