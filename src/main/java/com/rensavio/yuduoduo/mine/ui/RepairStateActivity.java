/*
 * Shows the status history of one repair record. start() stores a RepairBean as a Serializable
 * extra, and initView reads it back and sets up the list and its adapter. initData asks the
 * presenter for the states by the repair's id, and the presenter hands the list to
 * showRepairStates.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.bean.RepairStateBean;
import com.rensavio.yuduoduo.mine.adapter.RepairStateAdapter;
import com.rensavio.yuduoduo.mine.contract.RepairStateContract;
import com.rensavio.yuduoduo.mine.model.RepairStateModel;
import com.rensavio.yuduoduo.mine.presenter.RepairStatePresenter;

import java.util.List;

/**
 * 报修状态
 */
public class RepairStateActivity extends BaseActivity<RepairStatePresenter, RepairStateModel> implements RepairStateContract.View {

    /**
     * Key shared by start() and initView for the repair extra.
     */
    private static String BUNDLE_KEY = "complaint_contact";
    //数据
    private Bundle extras;
    private RepairBean repair;
    protected @BindView(R.id.complaint_img_recy)
    RecyclerView mRecycleView;
    protected RepairStateAdapter adapter;

    /**
     * A null context starts nothing. A null repair is stored as is, and initData then makes no
     * request.
     */
    public static void start(Context context, RepairBean complaint) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY, complaint);

        final Intent intent = new Intent(context, RepairStateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("报修状态");
        toolbar.setLeftFinishActivity(this);
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        if(extras!=null){
            // The cast assumes the extra was written by start() as a RepairBean.
            repair = (RepairBean) extras.getSerializable(BUNDLE_KEY);
        }


        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RepairStateAdapter(this, R.layout.item_complaint_state_list, null);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            // Without a repair no request is made, so showRepairStates is never reached from this
            // path.
            if(repair!=null){
                presenter.loadRepairStates(repair.getId());
            }
        } else {
            showNoNetworkState();
        }
    }

    @Override
    public void showRepairStates(List<RepairStateBean> list) {
        // Content is shown even for a null or empty list. The adapter is only given data when the
        // list has entries, so an empty answer keeps any earlier rows.
        statusView.showContent();
        if(list!=null&&list.size()>0){
            adapter.setData(list);
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_state;
    }
}
