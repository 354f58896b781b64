/*
 * Shows one landlord contract's details, loaded through a presenter and model supplied by the base
 * activity. start() packs a LandlordListBean into the launch Intent under LANDLORD_CONTRACT_KEY,
 * and initView reads it back into landlordInfo, which initData then depends on. initView also
 * builds an empty-state view whose text and icon depend on whether that bean arrived. initData
 * shows the no-network state when offline, the empty view when no bean is present, and otherwise
 * asks the presenter for the contract by the bean's contract id. The presenter answers through
 * showLanLoContractDetail, which either shows the empty view or fills the bound rows.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.ItemWithEntry;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.mine.contract.ContractDetailContract;
import com.rensavio.yuduoduo.mine.model.ContractDetailModel;
import com.rensavio.yuduoduo.mine.presenter.ContractDetailPresenter;

public class ContractDetailActivity extends BaseActivity<ContractDetailPresenter, ContractDetailModel> implements ContractDetailContract.View {

    /**
     * Extra key written by start() and read by initView; if the two keys differ, landlordInfo
     * stays null.
     */
    public static final String LANDLORD_CONTRACT_KEY = "landlord_contract";

    @BindView(R.id.landlord_address)
    TextView landLordAddress;

    @BindView(R.id.landlord_price)
    UnitPriceTextView landLordPrice;

    @BindView(R.id.landlord_name)
    ItemWithEntry landlordName;

    @BindView(R.id.landlord_phone)
    ItemWithEntry landlordPhone;

    @BindView(R.id.landlord_id_card)
    ItemWithEntry landlordIDCard;

    @BindView(R.id.landlord_bank_card)
    ItemWithEntry landlordBankCard;

    @BindView(R.id.landlord_price_month)
    ItemWithEntry landlord_price_month;

    @BindView(R.id.landlord_time)
    ItemWithEntry landlord_time;

    @BindView(R.id.landlord_pay_type)
    ItemWithEntry landlord_pay_type;

    @BindView(R.id.landlord_pay_from)
    ItemWithEntry landlord_pay_from;


    /**
     * Null when the activity was launched without the extra; that case picks the "no house" empty
     * text and skips the network request.
     */
    private LandlordListBean landlordInfo;

    /**
     * Passed with the empty view each time it is shown, because that view is inflated without a
     * parent and has no layout params of its own.
     */
    private ViewGroup.LayoutParams fullScreenParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Inflated once in initView and reused; updateEmptyState and showLanLoContractDetail rely on
     * initView having run first.
     */
    private View emptyView = null;


    private LanLoContractDetailBean contractDetail = null;

    public static void start(Context context, LandlordListBean landlordInfo) {
        // A null context returns silently with no launch.
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(LANDLORD_CONTRACT_KEY, landlordInfo);
        Intent intent = new Intent(context, ContractDetailActivity.class);
        // NEW_TASK lets callers that are not activities, such as an application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        // Inflated with a null root, so root-element attributes that need a parent are not
        // applied; fullScreenParams covers that when it is shown.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView contractEmpty = (TextView) emptyView.findViewById(R.id.tv_empty_complaint);
        // getExtras() is null when the Intent carries no extras; landlordInfo then keeps its null
        // default.
        if(getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                landlordInfo = bundle.getParcelable(LANDLORD_CONTRACT_KEY);
            }
        }
        toolbar.setTitleText("我的合同");
        toolbar.setLeftFinishActivity(this);
        // Without a bean the message says no house has been entrusted yet; with one it says there
        // is no contract yet, which is what shows if the load returns nothing.
        if (landlordInfo == null) {
            contractEmpty.setText("您尚未托管房屋");
            Drawable top = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);
            if (top != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its minimum size.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                contractEmpty.setCompoundDrawables(null, top, null, null);
            }
        } else {
            contractEmpty.setText("暂无合同");
            Drawable top = ContextCompat.getDrawable(this, R.mipmap.icon_landlord_no_contract);
            if (top != null) {
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                contractEmpty.setCompoundDrawables(null, top, null, null);
            }
        }

    }

    @Override
    protected void initData() {
        // Connectivity is checked first, so an offline start shows the no-network state even when
        // no bean was passed.
        if (NetworkUtils.isConnected(this)) {
            if (landlordInfo == null) {
                updateEmptyState();
                return;
            }
            // The result arrives later through showLanLoContractDetail.
            presenter.loadLanLoContractDetail(landlordInfo.getContractId());
        } else {
            showNoNetworkState();
        }
    }

    /**
     * Chooses only from landlordInfo: the empty view when no bean was passed, else the content; it
     * ignores any loaded detail.
     */
    public void updateEmptyState() {
        if (landlordInfo == null) {
            statusView.showEmpty(emptyView, fullScreenParams);
        } else {
            statusView.showContent();
        }
    }


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showLanLoContractDetail(LanLoContractDetailBean landLord) {
        // A null detail shows the same empty view built in initView, with whichever text initView
        // chose.
        if (landLord == null) {
            statusView.showEmpty(emptyView, fullScreenParams);
            return;
        } else {
            statusView.showContent();
        }
        if (landLord != null) {
            landLordAddress.setText(landLord.getHouseAddr());
            // Rental is joined with the yuan sign, so a rental of 3000 reads "3000元"; the monthly
            // row below repeats the same value.
            landLordPrice.setText(landLord.getRental() + "元");
            landlordName.setDes(landLord.getLandlordName());
            landlordPhone.setDes(landLord.getLandlordMobile());
            landlordIDCard.setDes(landLord.getLandlordIdCard());
            landlordBankCard.setDes(landLord.getPayeeBankNum());
            landlord_price_month.setDes(landLord.getRental() + "元");
            // Dates are joined as start, dash, end, e.g. "A-B" for start A and end B.
            landlord_time.setDes(landLord.getStartDate() + "-" + landLord.getEndDate());
            landlord_pay_type.setDes(landLord.getPayCycle());
            landlord_pay_from.setDes(landLord.getPayAheadDays());
        }
    }

    @Override
    public void showContractDetail(ContractBean landLord) {

    }
}
