/*
 * Shows a paged, pull-to-refresh list of viewing appointments of one type, taken from the fragment
 * arguments, and lets the user call, cancel or open an appointment's house. setupRootView connects
 * the presenter to this view and model, initView wires the list, adapter and listeners, and
 * lazyLoad requests the first page. The presenter answers through showAppointments, showError,
 * showEmpty and onMessage. mPage and mIsRefresh are shared between the refresh listeners and
 * showAppointments: the flag decides whether a response replaces the rows or is appended to them.
 */
package com.rensavio.yuduoduo.message.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.widget.LoadingDialog;
import com.galvirix.common.widget.MultipleStatusView;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.adapter.AppointmentListAdapter;
import com.rensavio.yuduoduo.message.contract.AppointMentFragContract;
import com.rensavio.yuduoduo.message.model.AppointMentFragModel;
import com.rensavio.yuduoduo.message.presenter.AppointMentFragPresenter;
import com.rensavio.yuduoduo.view.AppointCancelDialog;

import java.util.List;

public class AppointMentFragment extends BaseFragment<AppointMentFragPresenter, AppointMentFragModel> implements
        AppointMentFragContract.View {

    /**
     * Page number sent with the next request; reset to 1 on refresh, on the first load and after a
     * cancellation, and incremented by load-more.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * List type read from the arguments in initView, 0 when there are no arguments; it is sent
     * with every load request and given to the adapter.
     */
    private int mType;
    private static final String TYPE_KEY = "type";
    /**
     * True when the pending response should replace the list, false when it should be appended;
     * the refresh and load-more listeners set it before each request.
     */
    private boolean mIsRefresh = true;

    @BindView(R.id.appointment_recycler_view)
    RecyclerView mRecycleView;

    @BindView(R.id.appointment_empty)
    LinearLayout mEmptyView;

    @BindView(R.id.appointment_smart_refresh)
    protected SmartRefreshLayout mRefresh;

    @BindView(R.id.base_container_appoint)
    protected MultipleStatusView mMultipleStatusView;

    private AppointmentListAdapter mAdapter;

    /**
     * The type goes into the arguments bundle rather than a constructor parameter, so Android can
     * restore it when it re-creates the fragment.
     */
    public static AppointMentFragment newInstance(int type) {

        AppointMentFragment fragment = new AppointMentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void initView(View rootView) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.margin_size_10, R.color.line_color));
        // Created with a null list; rows are supplied later through setData or addData in
        // showAppointments.
        mAdapter = new AppointmentListAdapter(AppContext.getInstance(), R.layout.appointment_list, null);
        // The type must be read here, before setListType, because the adapter needs it before it
        // shows any rows.
        mType = getArguments() != null ? getArguments().getInt(TYPE_KEY) : 0;
        mAdapter.setListType(mType);
        mRecycleView.setAdapter(mAdapter);
        //设置事件监听
        mAdapter.setListener(new AppointmentListAdapter.OnAppointmentActionListener() {
            @Override
            public void onCallPhone(String phone, String telcardid) {
                ServicePhoneDialog.show(getActivity(), phone, telcardid);
            }

            @Override
            public void onCancelAppointment(final int appointmentId) {
                // The presenter is called only after the user confirms in the dialog, and the
                // dialog is dismissed after the request is sent.
                AppointCancelDialog.open(getActivity(), new AppointCancelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        presenter.cancelAppointment(appointmentId);
                        dialog.dismiss();
                    }
                },"请确认是否取消当前房源的带看预约?");
            }
        });

        //设置刷新、加载监听
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and marks the response to replace the
                // current rows.
                mIsRefresh = true;
                mPage = 1;
                presenter.loadAppointments(mPage, mPageSize, mType);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request. For example, after pages 1 and 2
                // are shown, this asks for page 3 with a page size of 10.
                mIsRefresh = false;
                mPage++;
                presenter.loadAppointments(mPage, mPageSize, mType);
            }
        });

        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // Rows are looked up by adapter position in the adapter's own data, so the
                // position must index the list currently shown.
                if (mAdapter.getData().get(position).getHouseStatus() == 4) {//已出租
                    showToast("该房源已出租，请查找其他心仪房源~");
                } else {
                    HouseDetailWebActivity.start(getActivity(), mAdapter.getData().get(position).getHouseId(),
                            mAdapter.getData().get(position).getRoomId(),
                            mAdapter.getData().get(position).getHousePrice());

                }
            }
        });
        // Load-more starts disabled, so at first only pull-to-refresh is offered.
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void setupRootView() {
        presenter.setViewAndModel(this, model);
    }

    @Override
    protected void lazyLoad(Bundle bundle) {
        // The first load resets the page and shows the loading dialog before it requests page 1.
        // mIsRefresh keeps its initial true, so the result replaces the list.
        mPage = 1;
        LoadingDialog.Show(getActivity());
        presenter.loadAppointments(mPage, mPageSize, mType);
    }


    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showAppointments(List<AppointmentBean> appointmentBeans) {
        // With a non-empty result, the gesture that was running is finished and the rows are
        // replaced on refresh or appended on load-more.
        if (appointmentBeans != null && appointmentBeans.size() > 0) {
            if (mIsRefresh) {
                mRefresh.finishRefresh();
                mAdapter.setData(appointmentBeans);
            } else {
                mRefresh.finishLoadmore();
                mAdapter.addData(appointmentBeans);
            }
            mAdapter.notifyDataSetChanged();
            updateEmptyView();
        } else {
            // With an empty or null result, both indicators are stopped and load-more is turned
            // off, since no further page is expected.
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            mRefresh.setEnableLoadmore(false);
            // Old rows are cleared only on page 1. An empty later page keeps what is loaded; for
            // example, an empty page 3 leaves pages 1 and 2 visible.
            if (mPage == 1) {
                mAdapter.clearData();
                mAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }
    }

    @Override
    public void showError() {
        // On failure both indicators are stopped so no spinner keeps running; the rows and the
        // page number stay as they were.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @OnClick(R.id.to_appoint_house)
    protected void emptyClick(View v) {
        launchActivity(MainActivity.class);
    }

    @Override
    public void showEmpty() {
        showToast("您已取消预约~");
        mIsRefresh = true;
        mPage = 1;
        presenter.loadAppointments(mPage, mPageSize, mType);
    }

    /**
     * The empty view's visibility follows the adapter's row count. It is called after every
     * response that reaches showAppointments.
     */
    public void updateEmptyView() {
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
