/*
 * Shows the complaint records for one contract that arrives in the launching intent, using the
 * presenter and model supplied by the base activity. initView reads the contract, builds the empty
 * view, configures the toolbar and attaches an empty adapter. initData then does one of three
 * things: it shows the empty state directly when no contract was passed, asks the presenter for a
 * page of complaints, or shows the no-network state. The presenter answers through showComplaints,
 * which replaces or appends adapter data and then lets updateEmptyState choose between content and
 * emptyView.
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
import com.rensavio.yuduoduo.bean.ComplaintRes;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.adapter.ComplaintListAdapter;
import com.rensavio.yuduoduo.mine.contract.ComplaintListContract;
import com.rensavio.yuduoduo.mine.model.ComplaintListModel;
import com.rensavio.yuduoduo.mine.presenter.ComplaintListPresenter;
import com.rensavio.yuduoduo.view.ComplaintDialog;

/**
 * @description 投诉记录列表
 */

public class ComplaintListActivity extends BaseActivity<ComplaintListPresenter, ComplaintListModel> implements ComplaintListContract.View {
    /**
     * Key under which start stores the ContactBean and initView reads it back.
     */
    public static String EXTRA_CONTACT = "complaintlist";
    @BindView(R.id.complaint_refresh)
    protected SmartRefreshLayout mRefresh;
    @BindView(R.id.complaint_recycler_view)
    RecyclerView mRecycleView; //投诉记录列表
    ComplaintListAdapter complaintAdapter;
    /**
     * Paging values passed to the presenter; showComplaints also uses pageIndex to decide on
     * load-more and on clearing the list.
     */
    int pageIndex = 0, pageSize = 10;
    private ContactBean contact;
    /**
     * In showComplaints, true replaces the adapter data and false appends to it; it starts as
     * true.
     */
    private boolean isRefreshing = true;
    /**
     * Full-size params used every time statusView shows emptyView.
     */
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Inflated once in initView; its text and icon depend on whether a contract was passed.
     */
    private View emptyView = null;
    /**
     * Result code that onActivityResult checks before reloading the list.
     */
    public static final int REQUEST_REFRESH = 1;


    /**
     * A null context returns without launching; a null bean is still stored and leads to the
     * no-contract state in initView.
     */
    public static void start(Context context, ContactBean bean) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONTACT, bean);
        Intent intent = new Intent(context, ComplaintListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // The presenter must be wired before initData calls loadComplaints.
        presenter.setViewAndModel(this, model);
        // Inflated with no parent, so it is attached later by statusView.showEmpty with
        // emptyLayoutParams.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null); //无数据展示效果
        TextView emptyContent = emptyView.findViewById(R.id.tv_empty_complaint);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                contact = bundle.getParcelable(EXTRA_CONTACT);
            }
        }
        toolbar.setTitleText("投诉记录");
        toolbar.setLeftFinishActivity(this);
        Drawable emptyIcon = null;

        // Without a contract, no add-complaint button is set, and the empty view says the user has
        // not checked in.
        if (contact == null) {
            emptyContent.setText(getString(R.string.haven_not_checked_in_ydd));
            emptyIcon = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);

        } else {
            toolbar.setRightText("新增投诉"); //右上角新增投诉
            toolbar.setRightTextColor(getResources().getColor(R.color.white));
            toolbar.setRightOnClickListener(new View.OnClickListener() { //点击新增投诉，如果有户，可以投诉，没有户，点开始页面有电话连接
                @Override
                public void onClick(View v) {
                    if (contact != null) {
                        // Only status 1 or 2 opens AddComplaintActivity; any other status shows a
                        // toast instead.
                        if (contact.getStatus() == 1 || contact.getStatus() == 2) {
                            //正常入住
                            AddComplaintActivity.start(ComplaintListActivity.this, contact);
                        } else {
                            showToast("当前合同已失效，暂不可发起投诉");
                        }
                    } else {
                        ComplaintDialog.open(ComplaintListActivity.this, new ComplaintDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                String telephone = getResources().getString(R.string.online_service_phone);
                                AppUtils.callPhone(ComplaintListActivity.this, telephone);
                            }
                        }, "您尚未入住寓多多，暂不可提交投诉，您可拨打400-000-0000投诉其他问题哦~");
                    }

                }
            });
            emptyContent.setText("暂无投诉记录");
            emptyIcon = ContextCompat.getDrawable(this, R.mipmap.icon_no_complaint_data);
        }
        if (emptyIcon != null) {
            // setCompoundDrawables draws nothing until bounds are set; the minimum size keeps the
            // icon at its own size above the text.
            emptyIcon.setBounds(0, 0, emptyIcon.getMinimumWidth(), emptyIcon.getMinimumHeight());
            emptyContent.setCompoundDrawables(null, emptyIcon, null, null);
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(this)); //投诉记录列表适配
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color)); //线条
        // The adapter starts with no data; showComplaints fills it.
        complaintAdapter = new ComplaintListAdapter(this, R.layout.item_complaint_list, null);
        mRecycleView.setAdapter(complaintAdapter);

        //关闭下拉刷新和上拉加载更多
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // Without a connection no request is made.
        boolean isConnected = NetworkUtils.isConnected(this);
        if (isConnected) {
            if (contact == null) {
                updateEmptyState(); //没有合同时直接展示空页面
            } else {
                // The request is scoped to this contract's id.
                presenter.loadComplaints(pageIndex, pageSize, contact.getContractId());
            }
        } else {
            showNoNetworkState();
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showComplaints(ComplaintRes complaints) {
        // A null response or a count of 0 goes to the else branch.
        if (complaints != null && complaints.getCount() > 0) {   //在该房源下有投诉记录
            if (isRefreshing) {
                mRefresh.finishRefresh();
                complaintAdapter.setData(complaints.getData());
            } else {
                mRefresh.finishLoadmore();
                complaintAdapter.addData(complaints.getData());
            }
            // Integer division; for example, a count of 8 with pageSize 10 gives 0 <= 1 and
            // disables load-more, while a count of 25 gives 2 <= 1, which is false, so the setting
            // stays as it was.
            if (complaints.getCount() / pageSize <= pageIndex + 1) {
                mRefresh.setEnableLoadmore(false);
            }
            // The adapter is notified on both the replace and append paths before updateEmptyState
            // reads its data.
            complaintAdapter.notifyDataSetChanged();
            updateEmptyState();
        } else {
            //没有投诉记录
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            mRefresh.setEnableLoadmore(false);
            // Only an empty first page clears the list; an empty later page keeps the rows already
            // loaded.
            if (pageIndex == 0) {
                complaintAdapter.clearData();
                complaintAdapter.notifyDataSetChanged();
            }
            updateEmptyState();
        }
    }

    /**
     * Shows content if the adapter holds any rows; shows emptyView if it is empty or not yet
     * created.
     */
    public void updateEmptyState() {
        if (complaintAdapter != null) {
            if (complaintAdapter.getData().size() > 0) {
                statusView.showContent();
            } else {
                statusView.showEmpty(emptyView, emptyLayoutParams);
            }
        } else {
            statusView.showEmpty(emptyView, emptyLayoutParams);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads through initData only when request code 0 and result code REQUEST_REFRESH occur
        // together.
        if (requestCode == 0 && resultCode == ComplaintListActivity.REQUEST_REFRESH) {
            initData();
        }
    }


    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_list;
    }


}
