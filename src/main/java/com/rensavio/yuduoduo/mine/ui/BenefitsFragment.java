/*
 * Fragment that lists either income detail (type 1) or frozen amounts (type 2), chosen by the
 * arguments from newInstance. initView reads the type, hides the total row for type 2 and tells
 * the adapter which type it shows. lazyLoad then asks the presenter for the detail, which arrives
 * in showBenefitsDetail and replaces the adapter rows and, for type 1, the total. updateEmptyView
 * toggles the empty layout from the adapter's current rows. The paging fields are used only by
 * showProgress, which resets to page 1 and requests a page.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galvirix.common.widget.MultipleStatusView;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.common.widget.UnitPriceTextView;
import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.bean.AppointmentBean;
import com.rensavio.yuduoduo.bean.BenefitsBeanRes;
import com.rensavio.yuduoduo.mine.adapter.LandlordBenefitsAdapter;
import com.rensavio.yuduoduo.mine.contract.BenefitsFragContract;
import com.rensavio.yuduoduo.mine.model.BenefitsFragModel;
import com.rensavio.yuduoduo.mine.presenter.BenefitsFragPresenter;

import java.util.List;

public class BenefitsFragment extends BaseFragment<BenefitsFragPresenter, BenefitsFragModel> implements BenefitsFragContract.View {


	/**
	 * Starts with no data; updateEmptyView reads its getData.
	 */
	private LandlordBenefitsAdapter adapter;
	@BindView(R.id.base_container_appoint)
	protected MultipleStatusView mMultipleStatusView;
	@BindView(R.id.appointment_recycler_view)
	RecyclerView mRecycleView;
	@BindView(R.id.appointment_smart_refresh)
	protected SmartRefreshLayout mRefresh;
	@BindView(R.id.appointment_empty)
	LinearLayout mEmptyView;
	@BindView(R.id.ll_frg_benefits)
	LinearLayout ll_frg_benefits;
	@BindView(R.id.frg_total_price)
	UnitPriceTextView frg_total_price;
	/**
	 * One-based page number, unlike the zero-based paging of the cleaning list.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	private boolean isRefresh=true;
	private int type; //1收益明细  2冻结金额
	private String contactId;
	private static final String KEY_TYPE = "type" ;
	private static final String KEY_CONTACT_ID = "contactid" ;


	/**
	 * Both values travel in the argument Bundle under KEY_TYPE and KEY_CONTACT_ID and are read
	 * back in initView.
	 */
	public static BenefitsFragment newInstance(int type,String contactId) { //1 收益明细 2 冻结金额
		BenefitsFragment benefitsFragment = new BenefitsFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putString(KEY_CONTACT_ID, contactId);
		benefitsFragment.setArguments(args);
		return benefitsFragment;
	}

	@Override
	protected void initView(View rootView) {
		mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecycleView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
		// Created with the application context and no initial list.
		adapter = new LandlordBenefitsAdapter(AppContext.getInstance(), R.layout.landlord_benefits_list, null);
		Bundle arguments = getArguments();
		// Type falls back to 1 when no arguments were set.
		type = arguments != null ? arguments.getInt(KEY_TYPE) : 1;
		contactId = arguments.getString(KEY_CONTACT_ID,"");
		if(type==2){//冻结金额
			ll_frg_benefits.setVisibility(View.GONE);
		}else{//收益明细
			ll_frg_benefits.setVisibility(View.VISIBLE);
		}
		adapter.setSelectedStatus(type);
		mRecycleView.setAdapter(adapter);
		// Load-more is off, so only the lazy load, pull-to-refresh and showProgress fetch data.
		mRefresh.setEnableLoadmore(false);
	}

	@Override
	protected void setupRootView() {
		// The presenter gets its view and model here, before lazyLoad issues a request.
		presenter.setViewAndModel(this, model);
	}

	@Override
	protected void lazyLoad(Bundle savedInstanceState) {
		presenter.loadBenefitDetail(type);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_benefits;
	}

	@Override
	public void onMessage(String message) {
		showToast(message);
	}

	@Override
	public void showBenefitsDetail(BenefitsBeanRes r) {
		mRefresh.finishRefresh();
		mRefresh.finishLoadmore();
		if (r != null) {

			// The total is shown only for type 1 and only when the returned sum is non-empty, with
			// the 元 unit appended.
			if(!TextUtils.isEmpty(r.getSum()) && type==1){
				frg_total_price.setText(r.getSum()+"元");
			}
			// Rows are replaced only when the new list has entries; an empty list keeps the
			// earlier rows, and the empty view follows them.
			if (r.getList() != null && r.getList().size() > 0) {
				adapter.clearData();
				adapter.setData(r.getList());
			}
		}
		updateEmptyView();
	}


	@Override
	public void showProgress() {
		// Shows a cancellation toast, then sets isRefresh and reloads from page 1.
		showToast("您已取消预约~");
		isRefresh = true;
		pageNum = 1;
		presenter.loadBenefitListPage(pageNum,pageSize,type);
	}

	@Override
	public void hideProgress() {
		mRefresh.finishRefresh();
		mRefresh.finishLoadmore();
	}

	public void updateEmptyView(){
		// The empty layout is shown when the adapter is null or holds no rows.
		if(adapter!=null && adapter.getData().size()>0){
			mEmptyView.setVisibility(View.GONE);
		}else{
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showBenefitList(List<AppointmentBean> s) {
	}
}
