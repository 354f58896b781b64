/*
 * Shows the landlord house-repair screen for a contact passed in the launch intent. start packs
 * the ContactBean as a parcelable extra. initView reads it back and picks the empty-state text and
 * icon. initData then either asks the presenter for the contract detail by the contact's contract
 * id, or shows the empty or no-network state. The contact field is set in initView, and both
 * initData and showContactOrEmptyState branch on it, so initView has to run before them.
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

import com.galvirix.common.utils.NetworkUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.LanLoContractDetailBean;
import com.rensavio.yuduoduo.mine.contract.ContractDetailContract;
import com.rensavio.yuduoduo.mine.model.ContractDetailModel;
import com.rensavio.yuduoduo.mine.presenter.ContractDetailPresenter;

/**
 * desc   :
 * 房东报修界面
 */

public class LandlordRepairActivity extends BaseActivity<ContractDetailPresenter, ContractDetailModel> implements ContractDetailContract.View {

    /**
     * Fills the status view in both directions. It is passed to showEmpty because the empty view
     * is inflated without a parent, so the layout attributes on its own root are not applied.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * ============================================================== EXTRA
     **/
    public static final String EXTRA_CONTACT = "contract_landlord_repair";
    private View emptyView = null;
    /**
     * Null when the intent carries no contact extra; every later branch on this screen keys off
     * whether it is set.
     */
    private ContactBean contactBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landlord_repair;
    }

    /**
     * Does nothing for a null context. FLAG_ACTIVITY_NEW_TASK lets the launch work from a context
     * that is not an activity.
     */
    public static void start(Context context, ContactBean contactBean) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONTACT, contactBean);
        Intent intent = new Intent(context, LandlordRepairActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_complaint);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                contactBean = bundle.getParcelable(EXTRA_CONTACT);
            }
        }

        toolbar.setTitleText("房屋报修");
        toolbar.setLeftFinishActivity(this);

        // Without a contact the empty view reads as having no repair records. With one it reads as
        // having no contract and uses a different icon.
        if (contactBean == null) {
            tvEmpty.setText("暂无房屋报修记录");
            Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);
            if (drawable1 != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // minimum width and height are used as the bounds.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvEmpty.setCompoundDrawables(null, drawable1, null, null);
            }
        } else {
            tvEmpty.setText("暂无合同");
            Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.icon_no_complaint_data);
            if (drawable1 != null) {
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvEmpty.setCompoundDrawables(null, drawable1, null, null);
            }
        }

    }

    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            // No contact means there is no contract id to request, so the empty view is shown and
            // no request is made.
            if (contactBean == null) {
                showContactOrEmptyState();
                return;
            }
            presenter.loadContractDetail(contactBean.getContractId());
        } else {
            showNoNetworkState();
        }
    }

    /**
     * Shows the inflated empty view when there is no contact, and the content layout otherwise.
     */
    public void showContactOrEmptyState() {
        if (contactBean == null) {
            statusView.showEmpty(emptyView, layoutParams);
        } else {
            statusView.showContent();
        }

    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    public void onMessage(String message) {

    }



    @Override
    public void showContractDetail(ContractBean contractBean) {

    }

    @Override
    public void showLanLoContractDetail(LanLoContractDetailBean lanLoContractDetailBean) {

    }
}
