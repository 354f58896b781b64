/*
 * Shows the progress history of a single complaint, passed in as a Serializable ComplaintBean.
 * initView wires the presenter and model, reads the complaint and attaches an empty
 * ComplaintStateAdapter. initData asks the presenter for the states by complaint id, or shows the
 * no-network state, and the presenter reports back through showComplaintStates.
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
import com.rensavio.yuduoduo.bean.ComplaintBean;
import com.rensavio.yuduoduo.bean.ComplaintStateBean;
import com.rensavio.yuduoduo.mine.adapter.ComplaintStateAdapter;
import com.rensavio.yuduoduo.mine.contract.ComplaintStateContract;
import com.rensavio.yuduoduo.mine.model.ComplaintStateModel;
import com.rensavio.yuduoduo.mine.presenter.ComplaintStatePresenter;

import java.util.List;

/**
 * @description: 投诉的状态
 */
public class ComplaintStateActivity extends BaseActivity<ComplaintStatePresenter, ComplaintStateModel> implements ComplaintStateContract.View {

    /**
     * Key shared by start and initView for the complaint extra.
     */
    private static String EXTRA_COMPLAINT_CONTACT = "complaint_contact";
    private ComplaintBean complaint;
    private Bundle extras;
    protected ComplaintStateAdapter stateAdapter;
    @BindView(R.id.complaint_img_recy)
    protected RecyclerView mRecycleView;

    /**
     * A null context returns without launching.
     */
    public static void start(Context context, ComplaintBean bean) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_COMPLAINT_CONTACT, bean);
        Intent intent = new Intent(context, ComplaintStateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("投诉状态");
        toolbar.setLeftFinishActivity(this);
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            // complaint stays null if the extras lack this key, and then initData sends no
            // request.
            complaint = (ComplaintBean) extras.getSerializable(EXTRA_COMPLAINT_CONTACT);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this)); //投诉状态适配
        stateAdapter = new ComplaintStateAdapter(this, R.layout.item_complaint_state_list, null);
        mRecycleView.setAdapter(stateAdapter);
    }

    @Override
    protected void initData() {
        boolean isConnected = NetworkUtils.isConnected(this);
        if (isConnected) {
            // With a connection but no complaint, nothing is loaded and the status view is left
            // unchanged.
            if (complaint != null) {
                presenter.loadComplaintStates(complaint.getId());
            }
        } else {
            showNoNetworkState();
        }
    }

    @Override
    public void showComplaintStates(List<ComplaintStateBean> complaintStates) {
        // Content is shown even for a null or empty list, and in that case the adapter keeps
        // whatever data it already had.
        statusView.showContent();
        if (complaintStates != null && complaintStates.size() > 0) {
            stateAdapter.setData(complaintStates);
        }
    }

    @Override
    public void onMessage(String message) {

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
