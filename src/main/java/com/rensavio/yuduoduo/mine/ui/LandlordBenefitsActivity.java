/*
 * Shows a landlord's managed-property earnings as two swipeable tabs, or an empty-state message
 * when no contract bean was passed in. A caller opens the screen through start, which packs a
 * LandlordListBean into the intent. initView reads that bean back and, if it is present, builds
 * two BenefitsFragment pages for its contract id and wires them to the tab strip. initData then
 * picks the screen state from network connectivity and from whether the bean exists, so it relies
 * on initView having already filled landlordBean.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.adapter.PagerSlidingTabStripAdapter;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.LandlordListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 业主托管收益管理
 */
public class LandlordBenefitsActivity extends
        BaseActivity {

    /**
     * Bundle key shared by start and initView; both must use it for the bean to round-trip.
     */
    public static final String KEY_CONTRACT_LANDLORD_BENEFIT = "contract_landlord_benefit";

    @BindView(R.id.appointment_tab)
    CustomPagerSlidingTabStrip mAppointMentTab;//tab
    @BindView(R.id.appointment_viewpager)
    ViewPager mAppointMentViewPager;//viewpager

    private PagerSlidingTabStripAdapter adapter;//tab适配器

    private LandlordListBean landlordBean;
    /**
     * Full-screen size used whenever the empty view is shown through statusView.
     */
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View emptyView = null;
    /**
     * True while a page other than the first is selected; the page-change listener updates it.
     */
    private boolean isNotFirstTab = false;
    /**
     * Stays "" when the bean is missing or has no contract id, so the fragments never receive
     * null.
     */
    private String contractId = "";

    /**
     * A null context makes this a no-op. A null bean is still sent and leads to the empty state.
     */
    public static void start(Context context, LandlordListBean landlordListBean) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONTRACT_LANDLORD_BENEFIT, landlordListBean);
        Intent intent = new Intent(context, LandlordBenefitsActivity.class);
        // NEW_TASK lets callers that hold a non-Activity context, such as an application context,
        // start the screen.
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
        return R.layout.activity_benefits;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("我的收益");
        toolbar.setLeftFinishActivity(this);

        // Inflated with no parent so it can later be handed to statusView together with
        // emptyLayoutParams.
        emptyView = LayoutInflater.from(this).inflate(R.layout.complaint_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_complaint);

        //获取数据
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                landlordBean = bundle.getParcelable(KEY_CONTRACT_LANDLORD_BENEFIT);
            }
        }
        // Without a bean no tabs or adapter are created, so the pager stays empty and only the
        // message view is prepared.
        if (landlordBean == null) {
            emptyTv.setText("您尚未托管房屋");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_no_in_house);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; otherwise the icon would have empty bounds and not
                // appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                emptyTv.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            // E.g. a contract id of null or "" yields "", while "C1" is kept as is.
            contractId = !TextUtils.isEmpty(landlordBean.getContractId()) ? landlordBean.getContractId() : "";
            //设置显示的Fragment
            BenefitsFragment managementFragment = BenefitsFragment.newInstance(1, contractId);
            BenefitsFragment purchaseFragment = BenefitsFragment.newInstance(2, contractId);

            List<PagerSlidingTabStripAdapter.Holder> holders = new ArrayList<>();
            // Tab order follows list order: "已打款" is page 0 with the type-1 fragment, and "未打款" is
            // page 1 with the type-2 fragment.
            holders.add(new PagerSlidingTabStripAdapter.Holder("已打款", managementFragment));
            holders.add(new PagerSlidingTabStripAdapter.Holder("未打款", purchaseFragment));
            adapter = new PagerSlidingTabStripAdapter(this, getSupportFragmentManager(), holders);
            mAppointMentViewPager.setAdapter(adapter);
            // The strip reads its titles from the pager's adapter, so the adapter must be set on
            // the pager first.
            mAppointMentTab.setViewPager(mAppointMentViewPager);
            mAppointMentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 gives false; position 1 gives true.
                    isNotFirstTab = position == 0 ? false : true;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * initData calls this only when the bean is null, so from there the empty view is always
     * shown; the content branch applies only to other callers.
     */
    public void showContentOrEmpty() {
        if (landlordBean == null) {
            statusView.showEmpty(emptyView, emptyLayoutParams);
        } else {
            statusView.showContent();
        }
    }

    @Override
    protected void initData() {
        // Offline takes precedence: without a connection the no-network state is shown even when a
        // bean exists.
        if (NetworkUtils.isConnected(this)) {
            if (landlordBean == null) {
                showContentOrEmpty();
            } else {
                showContentState();
            }
        } else {
            showNoNetworkState();
        }
    }
}
