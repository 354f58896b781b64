/*
 * Shows the paged list of cleaning records for one contract that arrives in the launch Intent.
 * initView reads the contract, sets up the empty view and the toolbar apply action, and wires the
 * RecyclerView and SmartRefreshLayout. initData and the refresh listeners ask the presenter for a
 * page, and the presenter answers through showAppointmentList. The fields dataList, pageIndex and
 * isRefresh carry state from a request to its answer: a refresh resets pageIndex to 0 and replaces
 * the rows, while load-more advances pageIndex and appends. Screens opened with request code 0
 * make the list reload when they return RESULT_REFRESH.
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
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.adapter.AppointmentCleanListAdapter;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanListContract;
import com.rensavio.yuduoduo.mine.model.AppointmentCleanListModel;
import com.rensavio.yuduoduo.mine.presenter.AppointmentCleanListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：保洁服务列表页面
 */
public class AppointmentCleanListActivity extends BaseActivity<AppointmentCleanListPresenter, AppointmentCleanListModel>
        implements AppointmentCleanListContract.View {

    /**
     * Backing list shared with the adapter and the item click handler; it is cleared and refilled
     * in place, so both always see the same rows.
     */
    private List<AppointmentCleanBean.DataBean> dataList = new ArrayList<>();
    /**
     * Zero-based page sent last to the presenter as a string; together with pageSize it decides
     * whether more pages exist.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Tells showAppointmentList whether to drop the old rows first. It is true for a first load or
     * pull-to-refresh and false for load-more.
     */
    private boolean isRefresh = true;

    /**
     * Stays null when the Intent carries no contract; then no request is made and the
     * not-checked-in empty view is shown instead.
     */
    private ContactBean contactBean;

    /**
     * Result code a child screen returns to make this list reload; the value 1 differs from
     * RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_REFRESH = 1;
    private static final String CONTACT_BEAN_KEY = "contactBean";

    private AppointmentCleanListAdapter adapter;

    private View emptyView;

    @BindView(R.id.rv_appointment_clean)
    RecyclerView rv_appointment_clean;

    @BindView(R.id.srl_appointment_clean)
    SmartRefreshLayout srl_appointment_clean;

    /**
     * 跳转到当前页面
     *
     * @param context     上下文
     * @param contactBean 合同信息
     */
    public static void start(Context context, ContactBean contactBean) {
        // The contract travels as a Parcelable under CONTACT_BEAN_KEY, which initView reads back.
        Intent intent = new Intent(context, AppointmentCleanListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTACT_BEAN_KEY, contactBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The presenter needs its view and model before initData or a refresh can call
        // loadAppointmentList.
        presenter.setViewAndModel(this, model);

        // Inflated without a parent; showEmptyView later hands it to statusView with match-parent
        // layout params.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView tv_empty_complaint = emptyView.findViewById(R.id.tv_empty_complaint);

        toolbar.setTitleText("保洁服务");
        toolbar.setLeftFinishActivity(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                contactBean = bundle.getParcelable(CONTACT_BEAN_KEY);
            }
        }

        // Both branches below replace the -1 placeholder before it reaches
        // ContextCompat.getDrawable.
        int drawableResId = -1;
        if (contactBean == null) {
            tv_empty_complaint.setText(getString(R.string.haven_not_checked_in_ydd));
            drawableResId = R.mipmap.icon_no_in_house;
        } else {
            // The apply action is offered only when a contract exists.
            toolbar.setRightText("申请保洁");
            toolbar.setRightTextColor(getResources().getColor(R.color.white));
            toolbar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only contract statuses 1 and 2 open the apply screen; any other status shows
                    // a toast saying the contract is no longer valid. Request code 0 lets a
                    // RESULT_REFRESH reply reload this list.
                    if (contactBean.getStatus() == 1 || contactBean.getStatus() == 2) {
                        Intent intent = new Intent(AppointmentCleanListActivity.this, ApplyToCleaningActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("contactBean", contactBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    } else {
                        showToast("当前合同已失效，暂不可申请保洁");
                    }
                }
            });

            tv_empty_complaint.setText("暂无保洁记录");
            drawableResId = R.mipmap.icon_no_complaint_data;
        }

        Drawable emptyDrawable = ContextCompat.getDrawable(this, drawableResId);
        if (emptyDrawable != null) {
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used
            // to place it above the text.
            emptyDrawable.setBounds(0, 0, emptyDrawable.getMinimumWidth(), emptyDrawable.getMinimumHeight());
            tv_empty_complaint.setCompoundDrawables(null, emptyDrawable, null, null);
        }

        rv_appointment_clean.setLayoutManager(new LinearLayoutManager(this));
        rv_appointment_clean.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));

        adapter = new AppointmentCleanListAdapter(this, R.layout.item_appointment_clean_list, dataList);
        rv_appointment_clean.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // Ignores clicks that arrive while the list has no rows.
                if (dataList == null || dataList.size() == 0) return;

                Intent intent = new Intent(AppointmentCleanListActivity.this, AppointmentCleanDetailActivity.class);
                // The detail screen gets the record id and uses the same request code 0, so a
                // RESULT_REFRESH from it also reloads the list.
                intent.putExtra("id", dataList.get(position).getId());
                startActivityForResult(intent, 0);
            }
        });

        setRefreshListener();
    }


    private void setRefreshListener() {
        srl_appointment_clean.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (NetworkUtils.isConnected(AppointmentCleanListActivity.this)) {
                    // Appending: isRefresh false keeps the existing rows, and pageIndex moves on
                    // before the request, for example from 0 to 1 after the first page.
                    isRefresh = false;
                    pageIndex++;
                    presenter.loadAppointmentList((pageIndex + ""), (pageSize + ""), (contactBean.getContractId() + ""),
                            "", "");
                } else {
                    showToast("您当前未连接到网络");
                    // Offline, the spinners still have to be stopped, or the header and footer
                    // keep animating.
                    if (srl_appointment_clean != null) {
                        srl_appointment_clean.finishRefresh();
                        if (srl_appointment_clean.finishRefresh() != null) {
                            srl_appointment_clean.finishRefresh().finishLoadmore();
                        }
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the first-load path, which resets paging.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a contract there is no contract id to query, so the empty view is shown
        // directly.
        if (contactBean != null) {
            if (NetworkUtils.isConnected(this)) {
                // Resets to page 0 and marks the request as a refresh, so showAppointmentList
                // replaces the rows.
                statusView.showContent();
                isRefresh = true;
                pageIndex = 0;
                presenter.loadAppointmentList((pageIndex + ""), (pageSize + ""), (contactBean.getContractId() + ""),
                        "", "");
            } else {
                showNoNetworkState();
                if (srl_appointment_clean != null) {
                    srl_appointment_clean.finishRefresh();
                    if (srl_appointment_clean.finishRefresh() != null) {
                        srl_appointment_clean.finishRefresh().finishLoadmore();
                    }
                }
                return;
            }
        } else {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        statusView.showEmpty(emptyView, params);
    }

    @Override
    public void showAppointmentList(AppointmentCleanBean appointmentCleanBean) {
        // Ends whichever of refresh or load-more started this request.
        srl_appointment_clean.finishRefresh().finishLoadmore();
        if (isRefresh) {
            dataList.clear();
        }

        if (appointmentCleanBean != null && appointmentCleanBean.getData() != null && appointmentCleanBean.getData().size() > 0) {
            dataList.addAll(appointmentCleanBean.getData());
        }

        // When the merged list is empty, load-more is switched off and the empty view replaces the
        // list.
        if (dataList == null || dataList.size() == 0) {
            srl_appointment_clean.setLoadmoreFinished(true).setEnableLoadmore(false);
            showEmptyView();
        } else {
            // A reported total of 0 ends paging.
            if (appointmentCleanBean.getCount() == 0) {
                srl_appointment_clean.setLoadmoreFinished(true).setEnableLoadmore(false);
            } else {
                adapter.setData(dataList);

                // Rows covered by the pages requested so far. With pageIndex 1 and pageSize 10
                // this is 20, so a count of 25 keeps load-more on, while a count of 20 turns it
                // off.
                int loadedLength = (pageIndex + 1) * pageSize;
                if (loadedLength < appointmentCleanBean.getCount()) {
                    srl_appointment_clean.setLoadmoreFinished(false).setEnableLoadmore(true);
                } else {
                    srl_appointment_clean.setLoadmoreFinished(true).setEnableLoadmore(false);
                }
            }
        }
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request code 0; only RESULT_REFRESH reloads from the first page.
        if (requestCode == 0 && resultCode == RESULT_REFRESH) {
            initData();
        }
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_clean;
    }

}
