/*
 * Lists the user's coupons of one status, chosen by the type the tab activity passes to
 * newInstance. initView maps that type to a status string and wires the list, adapter,
 * pull-to-refresh and reload button. lazyLoad, which pull-to-refresh and the reload button also
 * call, checks connectivity and asks the presenter for a page of coupons. The presenter replies
 * through showDiscountCouponResult, which replaces the coupons list and toggles between the list
 * and the empty-text view.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;
import com.rensavio.yuduoduo.mine.adapter.DiscountCouponAdapter;
import com.rensavio.yuduoduo.mine.contract.DiscountCouponContract;
import com.rensavio.yuduoduo.mine.model.DiscountCouponModel;
import com.rensavio.yuduoduo.mine.presenter.DiscountCouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponFragment extends BaseFragment<DiscountCouponPresenter, DiscountCouponModel> implements DiscountCouponContract.View {

    @BindView(R.id.rv_discount_coupon)
    RecyclerView rvDiscountCoupon;

    @BindView(R.id.srl_discount_coupon)
    SmartRefreshLayout srlDiscountCoupon;

    @BindView(R.id.tv_coupon_empty)
    TextView tv_coupon_empty;

    @BindView(R.id.layout_no_network)
    View layout_no_network;
    @BindView(R.id.no_network_reload)
    TextView no_network_reload;

    /**
     * Nothing here changes pageIndex and load-more is off, so every request asks for page 0 of 10
     * coupons.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private DiscountCouponAdapter adapter;
    private final static String TYPE_KEY = "type";
    /**
     * Handed to the adapter at creation, then replaced by each response's list.
     */
    private List<DiscountCouponResultBean.DataBean> coupons = new ArrayList<>();
    private int couponType;    //优惠券类型
    /**
     * Stays empty unless the type is 1 or 2.
     */
    private String status = "";


    public static DiscountCouponFragment newInstance(int type) {
        DiscountCouponFragment fragment = new DiscountCouponFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_coupon;
    }

    @Override
    protected void initView(View view) {

        presenter.setViewAndModel(this, model);
        Bundle bundle = getArguments();
        // Missing arguments count as type 0.
        couponType = bundle != null ? bundle.getInt(TYPE_KEY) : 0;
        // Type 0 returns before the adapter and listeners are set, leaving the list unwired.
        if (couponType == 0) return;
        if (couponType == 1) {
            status = "1";
        } else if (couponType == 2) {
            status = "2";
        }

        rvDiscountCoupon.setLayoutManager(new LinearLayoutManager(activity));
        rvDiscountCoupon.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, R.dimen.margin_size_16, R.color.line_color));
        adapter = new DiscountCouponAdapter(activity, R.layout.item_discount_coupon, coupons);
        adapter.setSelectedPosition(couponType);
        rvDiscountCoupon.setAdapter(adapter);
        // With load-more off, only pull-to-refresh and the reload button start new requests.
        srlDiscountCoupon.setEnableLoadmore(false);

        srlDiscountCoupon.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // lazyLoad does not read its Bundle, so null is passed.
                lazyLoad(null);
            }
        });
        no_network_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lazyLoad(null);
            }
        });
    }

    @Override
    protected void lazyLoad(Bundle savedInstanceState) {
        // Offline, the list and empty text hide, the no-network layout with its reload button
        // shows, and any running refresh is ended.
        if (!NetworkUtils.isConnected(activity)) {
            showToast("您当前未连接到网络");
            rvDiscountCoupon.setVisibility(View.GONE);
            tv_coupon_empty.setVisibility(View.GONE);
            layout_no_network.setVisibility(View.VISIBLE);
            if(srlDiscountCoupon!=null){
                srlDiscountCoupon.finishRefresh();
                // finishRefresh returns the layout itself, which lets the same call chain also end
                // load-more.
                if(srlDiscountCoupon.finishRefresh()!=null){
                    srlDiscountCoupon.finishRefresh().finishLoadmore();
                }
            }
        } else {
            rvDiscountCoupon.setVisibility(View.VISIBLE);
            tv_coupon_empty.setVisibility(View.GONE);
            layout_no_network.setVisibility(View.GONE);
            // Arguments go as strings; for the unused tab they are "0", "10" and "1".
            presenter.exchangeDiscountCoupon(pageIndex + "", pageSize + "", status);
        }
    }

    @Override
    public void showDiscountCouponResult(DiscountCouponResultBean discountCouponResult) {
            // The refresh indicator stops first, so even a null response ends the pull-to-refresh
            // spinner.
            srlDiscountCoupon.finishRefresh().finishLoadmore();
            if (null == discountCouponResult) {
                return;
            }
            // a previous response may have left the list null
            if (coupons != null) {
                // Empties the list the field pointed to before it is swapped for the response's
                // list.
                coupons.clear();
            }
            coupons = discountCouponResult.getData();
            // A null or empty list shows the empty text with a string chosen by type; any other
            // type keeps the text already set.
            if (coupons == null || coupons.size() == 0) {
                tv_coupon_empty.setVisibility(View.VISIBLE);
                rvDiscountCoupon.setVisibility(View.GONE);
                if (couponType == 1) {
                    tv_coupon_empty.setText(R.string.no_can_use_coupon);
                } else if (couponType == 2) {
                    tv_coupon_empty.setText(R.string.no_failure_coupon);
                }
            } else {
                tv_coupon_empty.setVisibility(View.GONE);
                rvDiscountCoupon.setVisibility(View.VISIBLE);
                // Only a non-empty list reaches the adapter.
                adapter.setData(coupons);
            }
    }

    @Override
    public void onMessage(String message) {

    }
}
