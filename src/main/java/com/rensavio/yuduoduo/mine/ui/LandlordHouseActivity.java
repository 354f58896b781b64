/*
 * Shows the details of one managed house: address, rent type, layout, area, floors, contract
 * period and payment figures. start puts a LandlordListBean into the intent, and initView links
 * the presenter to this view and model, reads the bean and prepares the empty-state view. When the
 * device is online, initData asks the presenter to load the house by the bean's contract id. The
 * house bean is rendered in showLandlordHouse, the LandlordHouseContract.View callback, which
 * fills every field or falls back to the empty view. Without a bean or a network connection, no
 * load is requested.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.ItemWithEntry;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.LandLordHouseBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHouseContract;
import com.rensavio.yuduoduo.mine.model.LandlordHouseModel;
import com.rensavio.yuduoduo.mine.presenter.LandlordHousePresenter;

/**
 * Description: 业主托管房屋信息显示页面
 */
public class LandlordHouseActivity
        extends BaseActivity<LandlordHousePresenter, LandlordHouseModel>
        implements LandlordHouseContract.View {

    /**
     * Key used by both start and initView; they must agree for the bean to arrive.
     */
    public static final String KEY_LANDLORD_HOUSE = "landlord_house";
    @BindView(R.id.landlord_house_img)
    ImageView landlord_house_img;
    @BindView(R.id.landlord_house_title)
    TextView landlord_house_title;
    @BindView(R.id.landlord_house_type)
    TextView landlord_house_type;
    @BindView(R.id.landlord_house_contract_time)
    ItemWithEntry landlord_house_contract_time;
    @BindView(R.id.landlord_house_mandate_days)
    ItemWithEntry landlord_house_mandate_days;
    @BindView(R.id.landlord_house_contract_leftdays)
    ItemWithEntry landlord_house_contract_leftdays;
    @BindView(R.id.landlord_house_stru)
    ItemWithEntry landlord_house_stru;
    @BindView(R.id.landlord_house_area)
    ItemWithEntry landlord_house_area;
    @BindView(R.id.landlord_house_floor)
    ItemWithEntry landlord_house_floor;
    @BindView(R.id.landlord_house_finance_earnings)
    ItemWithEntry landlord_house_finance_earnings;
    @BindView(R.id.landlord_house_last_pay_amount)
    ItemWithEntry landlord_house_last_pay_amount;
    @BindView(R.id.landlord_house_last_pay_time)
    ItemWithEntry landlord_house_last_pay_time;
    @BindView(R.id.landlord_house_next_pay_time)
    ItemWithEntry landlord_house_next_pay_time;

    private LandlordListBean landlordBean;
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Built once in initView and reused for every empty-state display.
     */
    private View emptyView = null;

    /**
     * A null context returns quietly, and NEW_TASK allows starting from a non-Activity context. A
     * null bean still produces an intent and ends in the empty state.
     */
    public static void start(Context context, LandlordListBean landlordListBean) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_LANDLORD_HOUSE, landlordListBean);
        Intent intent = new Intent(context, LandlordHouseActivity.class);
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
        return R.layout.activity_landlord_house;
    }

    @Override
    protected void initView() {
        // Must run before loadLandlordHouse is called in initData, so the presenter already has
        // its view and model.
        presenter.setViewAndModel(this, model);

        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_complaint);

        //获取数据
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                landlordBean = bundle.getParcelable(KEY_LANDLORD_HOUSE);
            }
        }

        // The empty-state text and icon are set up on every launch, because the empty view may be
        // shown even with a bean, when showLandlordHouse receives null.
        toolbar.setTitleText("我的房屋");
        toolbar.setLeftFinishActivity(this);
        emptyTv.setText("您尚未托管房屋");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            emptyTv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            // With no bean there is no contract id to load, so only the empty view is shown.
            if (landlordBean == null) {
                showContentOrEmpty();
            } else {
                presenter.loadLandlordHouse(landlordBean.getContractId());
            }
        } else {
            // Offline skips the load entirely, even when a bean exists.
            showNoNetworkState();
        }
    }

    /**
     * initData reaches this only with a null bean, so from there it always shows the empty view.
     */
    public void showContentOrEmpty() {
        if (landlordBean == null) {
            statusView.showEmpty(emptyView, emptyLayoutParams);
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void showLandlordHouse(LandLordHouseBean bean) {
        // A null result replaces the whole screen with the empty view and leaves the fields
        // untouched.
        if (bean == null) {
            statusView.showEmpty(emptyView, emptyLayoutParams);
            return;
        }
        // The same default house icon is passed for both arguments of the image request options.
        int rawId = R.mipmap.icon_default_house_list;
        ImageLoaderUtils.load(
                landlord_house_img,
                bean.getHouseImage(),
                RequestPresets.createSourceOptions(rawId, rawId));
        landlord_house_title.setText(bean.getHouseAddress());
        // Only the exact string "1" shows "合租"; null or any other value shows "整租". Putting the
        // constant on the left keeps a null value from throwing.
        if ("1".equals(bean.getHouseIsSublet())) {
            landlord_house_type.setText("合租");
        } else {
            landlord_house_type.setText("整租");
        }
        landlord_house_stru.setDes(bean.getHouseStru());
        // Parts are joined by plain concatenation, so a null part prints as "null"; e.g. direction
        // "南" and acreage "89" give "南/89平".
        landlord_house_area.setDes(bean.getHouseDirection() + "/" + bean.getHouseAcreage() + "平");
        // E.g. floor "5" and total "18" give "5层/共18层".
        landlord_house_floor.setDes(bean.getHouseFloor() + "层/共" + bean.getHouseTotalFloor() + "层");
        // Start and end dates are joined with "-" exactly as received, without reformatting.
        landlord_house_contract_time.setDes(bean.getContractStartDate() + "-" + bean.getContractEndDate());
        landlord_house_mandate_days.setDes(bean.getContractMandateDays());
        landlord_house_contract_leftdays.setDes(bean.getContractLeftDays());
        landlord_house_finance_earnings.setDes(bean.getFinanceEarnings());
        landlord_house_last_pay_amount.setDes(bean.getFinanceLastPayAmount());
        landlord_house_last_pay_time.setDes(bean.getFinanceLastPayTime());
        landlord_house_next_pay_time.setDes(bean.getFinanceNextPayTime());
    }

    /**
     * Messages passed here are dropped, so nothing is shown to the user.
     */
    @Override
    public void onMessage(String message) {

    }
}
