/*
 * Lets a landlord choose one of their contracts and then opens the screen the caller asked for,
 * passing that contract. Callers go through start, which packs the contract list and a from-tag
 * into the intent. initView reads them back and sets the header text, then initData marks the
 * first contract selected and builds the list. A tap selects only that row, opens the target
 * screen chosen by the from-tag, and closes this one.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.mine.adapter.LandlordContactListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房东合同
 */
public class LandLordContactActivity extends BaseActivity {


    /**
     * These two extra keys are shared by start and initView and must match on both sides.
     */
    public static final String EXTRA_CONTACT_LIST = "landlord_contact_list";
    public static final String EXTRA_FROM_TAG = "from_tag";
    @BindView(R.id.contact_recycler_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_contract_top_show)
    TextView tv_contract_top_show;
    LandlordContactListAdapter adapter;
    private List<LandlordListBean> landlordList = new ArrayList<>();
    /**
     * Holds the caller's tag; the empty default applies only when the intent carries no extras.
     */
    private String fromTag = "";

    public static void start(Context context, List<LandlordListBean> landlordList, String fromTag) {
        Intent intent = new Intent(context, LandLordContactActivity.class);
        Bundle mBundle = new Bundle();
        // The caller's list must really be an ArrayList of Parcelable beans, since the cast and
        // putParcelableArrayList need one.
        ArrayList<LandlordListBean> list = (ArrayList<LandlordListBean>) landlordList;
        mBundle.putParcelableArrayList(LandLordContactActivity.EXTRA_CONTACT_LIST, list);
        mBundle.putString(LandLordContactActivity.EXTRA_FROM_TAG, fromTag);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landlord_contact;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("选择合同");
        toolbar.setLeftFinishActivity(this);
        toolbar.setSplitLineVisibile(false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Replaces the empty default; it can become null when the key is absent, which
                // initData and the click handler both check.
                landlordList = extras.getParcelableArrayList(EXTRA_CONTACT_LIST);
                fromTag = extras.getString(EXTRA_FROM_TAG);
            }
        }
        // All five recognised tags set the same header text. Any other tag leaves whatever text
        // the layout defines.
        if ("landlord_contract".equals(fromTag)) {
            tv_contract_top_show.setText("请选择对应房源合同");
        } else if ("landlord_repair".equals(fromTag)) {
            tv_contract_top_show.setText("请选择对应房源合同");
        } else if ("landlord_benefits".equals(fromTag)) {
            tv_contract_top_show.setText("请选择对应房源合同");
        } else if ("landlord_house".equals(fromTag)) {
            tv_contract_top_show.setText("请选择对应房源合同");
        } else if ("landlord_rentars".equals(fromTag)) {
            tv_contract_top_show.setText("请选择对应房源合同");
        }
    }

    @Override
    protected void initData() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this,
            LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // The first contract starts out selected, so one row is marked before the user taps.
        if (landlordList != null && landlordList.size() > 0) {
            landlordList.get(0).setSelected(true);
        }
        // Shares landlordList with the adapter, so the selection flags changed in the click
        // handler are the ones the adapter shows.
        adapter = new LandlordContactListAdapter(AppContext.getInstance(), R.layout.item_contact_list, landlordList);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                if (landlordList == null || landlordList.size() == 0) {
                    return;
                }
                // Keeps exactly one row selected. For example, with three contracts and a tap on
                // position 1, the flags become false, true, false.
                for (int i = 0; i < landlordList.size(); i++) {
                    if (i == position) {
                        landlordList.get(i).setSelected(true);
                    } else {
                        landlordList.get(i).setSelected(false);
                    }
                }
                // Hands the updated flags back to the adapter so the list can redraw the
                // selection.
                adapter.setData(landlordList);
                // Only four tags open a screen. For any other tag the tap just records the
                // selection and closes this activity.
                if (fromTag.equals("landlord_contract")) {
                    ContractDetailActivity.start(LandLordContactActivity.this, landlordList.get(position));
                } else if (fromTag.equals("landlord_benefits")) {
                    LandlordBenefitsActivity.start(LandLordContactActivity.this, landlordList.get(position));
                } else if (fromTag.equals("landlord_house")) {
                    LandlordHouseActivity.start(LandLordContactActivity.this, landlordList.get(position));
                } else if (fromTag.equals("landlord_rentars")) {
                    LandlordRenterActivity.start(LandLordContactActivity.this, landlordList.get(position));
                }
                // Closes the picker after every tap on a non-empty list, so pressing back from the
                // opened screen skips this one.
                finish();
            }
        });
    }
}
