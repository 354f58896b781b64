/*
 * Shows a list of bills that first comes from the launching intent's extras and is then replaced
 * by bills the presenter loads each time the screen resumes. Tapping a bill calls
 * presenter.markBillRead with its id, then opens the online bill-payment web page for a logged-in
 * account or starts login otherwise. Entering the screen resets the stored bill count and
 * re-applies the launcher badge from the remaining counts. mBills is shared by the click handler,
 * which indexes into it, and showBills, which refills it in place.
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
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.BillBean;
import com.rensavio.yuduoduo.message.adapter.BillListAdapter;
import com.rensavio.yuduoduo.message.contract.BillListContract;
import com.rensavio.yuduoduo.message.model.BillListModel;
import com.rensavio.yuduoduo.message.presenter.BillListPresenter;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BillListActivity extends BaseActivity<BillListPresenter, BillListModel> implements
        BillListContract.View {
    @BindView(R.id.complaint_refresh)
    protected SmartRefreshLayout mRefresh;
    @BindView(R.id.complaint_recycler_view)
    RecyclerView mRecycleView;
    BillListAdapter mAdapter;
    /**
     * Backing list for the adapter and for click lookups. The extras list replaces it, and
     * showBills later refills it in place.
     */
    ArrayList<BillBean> mBills = new ArrayList<>();

    int mPage = 0;
    Bundle mExtras = null;
    private boolean mIsRefresh = true;
    /**
     * Extra key for the parcelable bill list; start and restoreBills must use the same key.
     */
    public static String EXTRA_BILL_LIST = "bill_list";

    /**
     * A null context returns without starting anything. The bills travel as a parcelable list, so
     * BillBean must be Parcelable.
     */
    public static void start(Context context, ArrayList<BillBean> bills) {
        if (context == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(EXTRA_BILL_LIST, bills);
        Intent intent = new Intent(context, BillListActivity.class);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("账单列表");
        toolbar.setLeftFinishActivity(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillListAdapter(this, R.layout.item_bill_list, null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The id comes from mBills, so positions must match the list the adapter was
                // given. The read mark is sent before the login check, so it is sent even for a
                // user who is not logged in.
                presenter.markBillRead(mBills.get(position).getId());
                if (AccountManager.getInstance().isLogin()) {
                    // The account's open id is appended as a query parameter so that the payment
                    // page can identify the user.
                    CommonWebViewActivity.start(BillListActivity.this, "https://wap.rentals.example/#/contractChoose?origin=OnlineBillPay&openid="
                            + AccountManager.getInstance().getOpenId() + "&tag=app", "");
                } else {
                    AccountManager.getInstance().startLogin(BillListActivity.this);
                }
            }
        });
        // Both gestures are disabled because the list is not paged; reloads happen only in
        // onResume.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
        //账单列表
        if (getIntent().getExtras() != null) {
            mExtras = getIntent().getExtras();
        }
        if (mExtras != null) {
            mBills = mExtras.getParcelableArrayList(EXTRA_BILL_LIST);
            mAdapter.setData(mBills);
        }

    }

    @Override
    protected void initData() {
        // The bill count is set to 0 before the badge is recomputed, so the badge sums only the
        // recommended-house and event counts. For example, 2 and 1 give a badge of 3.
        AccountManager.getInstance().setBillCount(0);
        showBadgeCount();
        restoreBills();
    }

    /**
     * 显示角标
     */
    private void showBadgeCount() {
        ShortcutBadger.applyCount(BillListActivity.this, AccountManager.getInstance().getRecomHouseCount() + AccountManager.getInstance().getBillCount() + AccountManager.getInstance().getEventsCount());
    }

    /**
     * 恢复账单列表
     */
    private void restoreBills() {
        if (getIntent().getExtras() != null) {
            mExtras = getIntent().getExtras();
        }
        if (mExtras != null) {
            mBills = mExtras.getParcelableArrayList(EXTRA_BILL_LIST);
            mAdapter.setData(mBills);
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showBills(List<BillBean> bills) {
        // A null result keeps the current rows; any non-null list, even an empty one, replaces
        // them.
        if (bills != null) {
            mBills.clear();
            mBills.addAll(bills);
            mAdapter.setData(mBills);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after creation, so returning from the
        // payment page refreshes the list.
        presenter.loadBills();
    }
}
