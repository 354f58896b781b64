/*
 * Shows the status history of one cleaning record. initView reads the record id from the launch
 * Intent and attaches an adapter over statusList. initData asks the presenter for that record's
 * statuses, and the presenter answers through showAppointmentStatus, which replaces the list
 * contents and passes them to the adapter.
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
import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;
import com.rensavio.yuduoduo.mine.adapter.AppointmentCleanStateAdapter;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanStatusContract;
import com.rensavio.yuduoduo.mine.model.AppointmentCleanStatusModel;
import com.rensavio.yuduoduo.mine.presenter.AppointmentCleanStatusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：保洁状态页
 */
public class AppointmentCleanStatusActivity extends BaseActivity<AppointmentCleanStatusPresenter, AppointmentCleanStatusModel> implements AppointmentCleanStatusContract.View {

    /**
     * Shared with the adapter from construction and refilled in place on each answer.
     */
    private List<AppointmentCleanStatusBean> statusList = new ArrayList<>();

    private AppointmentCleanStateAdapter adapter;
    /**
     * Stays 0 when the Intent has no "id" extra, and initData then sends no request.
     */
    private int recordId;

    @BindView(R.id.rv_appointment_clean_status)
    RecyclerView rv_appointment_clean_status;

    /**
     * 跳转到当前页面
     *
     * @param context    上下文
     * @param recordId 记录id
     */
    public static void start(Context context, int recordId) {
        Intent intent = new Intent(context, AppointmentCleanStatusActivity.class);
        Bundle bundle = new Bundle();
        // Stored under "id", the same key initView reads back with a default of 0.
        bundle.putInt("id", recordId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Must run before initData uses the presenter.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("保洁状态");
        toolbar.setLeftFinishActivity(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                recordId = bundle.getInt("id", 0);
            }
        }

        rv_appointment_clean_status.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppointmentCleanStateAdapter(this, R.layout.item_complaint_state_list, statusList);
        rv_appointment_clean_status.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            // An id of 0 means none was passed, so nothing is loaded and the list stays empty.
            if (recordId != 0) {
                presenter.loadAppointmentStatus(recordId + "");
            }
        } else {
            showToast("您当前未连接到网络");
        }
    }

    @Override
    public void showAppointmentStatus(List<AppointmentCleanStatusBean> appointmentCleanStatusList) {
        // A null or empty answer keeps the rows already shown instead of clearing them.
        if (appointmentCleanStatusList == null || appointmentCleanStatusList.size() == 0) return;

        statusList.clear();
        statusList.addAll(appointmentCleanStatusList);
        adapter.setData(statusList);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_clean_status;
    }

}
