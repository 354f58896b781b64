/*
 * Shows a contract's repair records in a list, or an empty-state notice when there is no contract
 * or no records. start() packs a ContactBean into the intent, and initView reads it back, picks
 * the empty-state text and icon, and adds a toolbar action leading to AddRepairActivity only when
 * a contract exists. initData asks the presenter for the first page by the contract's id. The
 * presenter answers through showRepairList, which fills or appends the adapter and then calls
 * showContentOrEmpty to choose between the list and the empty view. Pull-to-refresh and load-more
 * are switched off in initView.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Dialog;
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

import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.mine.adapter.RepairListAdapter;
import com.rensavio.yuduoduo.mine.contract.RepairListContract;
import com.rensavio.yuduoduo.mine.model.RepairListModel;
import com.rensavio.yuduoduo.mine.presenter.RepairListPresenter;
import com.rensavio.yuduoduo.view.ComplaintDialog;

/**
 * 报修记录
 */
public class RepairListActivity extends BaseActivity<RepairListPresenter, RepairListModel> implements RepairListContract.View {

    /**
     * Extra key under which start() stores the contract and initView reads it back, so both sides
     * must use this same value.
     */
    public static String CONTACT_KEY = "repairlist";
    /**
     * Compared against the result code, not the request code, in onActivityResult; a result
     * carrying this code reloads the list.
     */
    public static final int REQUEST_CODE = 0x1;

    RepairListAdapter adapter;

    /**
     * Zero-based page number sent to the presenter. showRepairList also uses it to judge whether
     * the last page is reached and whether an empty answer should clear the list.
     */
    int pageIndex = 0;
    int pageSize = 10;
    protected @BindView(R.id.repair_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.repair_recycler_view)
    RecyclerView mRecycleView;

    /**
     * 下拉刷新的标志，当为true时，清空列表数据，并更新；
     * 为false时，是分页获取更多的数据
     */
    private boolean isRefresh = true;
    //合同信息
    private ContactBean contact;

    /**
     * Fill-parent params so the empty view covers the whole area handed to statusView.showEmpty.
     */
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View emptyView = null;

    /**
     * A null context starts nothing. A null contact is allowed; the screen then shows the
     * not-checked-in notice and no add action.
     */
    public static void start(Context context , ContactBean contact) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTACT_KEY,contact);

        final Intent intent = new Intent(context, RepairListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        // Inflated without a parent; it is attached later by statusView.showEmpty together with
        // emptyLayoutParams.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView notice = (TextView) emptyView.findViewById(R.id.tv_empty_complaint);
        if(getIntent().getExtras()!=null){
            Bundle b=getIntent().getExtras();
            if(b!=null){
                contact = b.getParcelable(CONTACT_KEY);
            }
        }
        toolbar.setTitleText("报修记录");
        toolbar.setLeftFinishActivity(this);

        Drawable drawable;
        // Each branch below sets resId, so getDrawable always receives one of the two icon ids.
        int resId = 0;
        if(contact == null){
            notice.setText(getString(R.string.haven_not_checked_in_ydd));
            resId = R.mipmap.icon_no_in_house;
        }else {
            // The add-repair action is only added when a contract was passed in.
            toolbar.setRightText("新增报修");
            toolbar.setRightTextColor(getResources().getColor(R.color.white));
            toolbar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(contact!=null){
                        // Only status 1 or 2 lets the user open the add-repair screen; any other
                        // status just shows a toast.
                        if(contact.getStatus() == 1||contact.getStatus()== 2){
                            AddRepairActivity.start(RepairListActivity.this,contact);
                        }else{
                            showToast("当前合同已失效，暂不可发起报修");
                        }
                    }else {
                        // The confirm callback dials the service number read from resources.
                        ComplaintDialog.open(RepairListActivity.this, new ComplaintDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog confirmDialog) {
                                AppUtils.callPhone(RepairListActivity.this,getResources().getString(R.string.online_service_phone));
                            }
                        },"您尚未入住示例家园，暂不可提交报修，您可拨打400-000-0000咨询其他问题哦~");
                    }
                }
            });
            notice.setText("暂无报修记录");
            resId =  R.mipmap.icon_no_complaint_data;
        }
        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable with empty bounds; a null drawable leaves the
        // notice without an icon.
        drawable = ContextCompat.getDrawable(this, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            notice.setCompoundDrawables(null, drawable, null, null);
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        adapter = new RepairListAdapter(this,R.layout.item_repair_list,null);
        mRecycleView.setAdapter(adapter);
        //禁用刷新和加载更多
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // When offline, loading is skipped and the no-network state is shown instead.
        if (NetworkUtils.isConnected(this)) {
            // Without a contract no request is made; the empty view with the not-checked-in text
            // is shown right away.
            if(contact==null){
                //没有租房
                showContentOrEmpty();
            }else {
                presenter.loadRepairList(pageIndex,pageSize,contact.getContractId());
            }
        } else {
            showNoNetworkState();
        }
    }

    @Override
    public void showRepairList(RepairRes repairRes) {
        // A count above zero counts as having records. A null response or a count of 0 takes the
        // else branch.
        if(repairRes!=null && repairRes.getCount() >0){
            // isRefresh true replaces the adapter data; false appends the page to it.
            if (isRefresh) {
                mRefresh.finishRefresh();
                adapter.setData(repairRes.getData());
            }else {
                mRefresh.finishLoadmore();
                adapter.addData(repairRes.getData());
            }
            // Floating-point division lets a partial last page count as a page. For example, count
            // 8 with pageSize 10 and pageIndex 0 gives 0.8 <= 1, so load-more is disabled. Count
            // 25 gives 2.5 <= 1, which is false, so load-more is left as it is.
            if(Double.valueOf(repairRes.getCount())/pageSize <= pageIndex+1){
                mRefresh.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
            showContentOrEmpty();
        }else{
            // Both finish calls are made so whichever indicator is running stops.
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            mRefresh.setEnableLoadmore(false);
            // Only an empty first page clears the list; an empty later page keeps the rows already
            // loaded.
            if(pageIndex==0){
                adapter.clearData();
                adapter.notifyDataSetChanged();
            }
            showContentOrEmpty();
        }
    }

    public void showContentOrEmpty() {
        // A null adapter or an empty data list both lead to the empty view.
        if (adapter != null && adapter.getData().size() > 0) {
            statusView.showContent();
        } else {
            statusView.showEmpty(emptyView, emptyLayoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 with result code REQUEST_CODE reruns initData, which reloads with the
        // current pageIndex.
        if(requestCode == 0 && resultCode == REQUEST_CODE){
            initData();
        }
    }



    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void onMessage(String msg) {

    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_list;
    }
}
