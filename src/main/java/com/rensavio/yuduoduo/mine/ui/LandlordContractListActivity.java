/*
 * Lets the user pick one of several landlord contracts passed in by the caller, then opens
 * LandlordHouseKeeperActivity for the chosen one. start places the list in the intent under a
 * string key, and initView reads it back. initData builds the list view, marks the first contract
 * as checked and installs a click listener. A click moves the check mark to the tapped contract,
 * refreshes the adapter, starts the next screen and closes this one.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.LandlordContractBean;
import com.rensavio.yuduoduo.mine.adapter.LandlordContractListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LandlordContractListActivity extends BaseActivity {

    @BindView(R.id.rv_landlord_contract_list)
    RecyclerView rv_landlord_contract_list;


    /**
     * initView replaces this with the list from the intent, which may be null if the key is
     * absent.
     */
    private List<LandlordContractBean> contractList = new ArrayList<>();

    /**
     * The list must be an ArrayList or null, because the cast fails on other List types. The
     * context must be non-null, and since no NEW_TASK flag is added it should be an Activity.
     */
    public static void start(Context context, List<LandlordContractBean> list) {
        Intent intent = new Intent(context, LandlordContractListActivity.class);
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putParcelableArrayList("landlordContractBean", (ArrayList<? extends Parcelable>) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landlord_contract_list;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("选择合同");
        toolbar.setLeftFinishActivity(this);
        toolbar.setSplitLineVisibile(false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                contractList = bundle.getParcelableArrayList("landlordContractBean");
            }
        }
    }

    @Override
    protected void initData() {
        rv_landlord_contract_list.setLayoutManager(new LinearLayoutManager(this));
        rv_landlord_contract_list.addItemDecoration(
                new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // Preselects the first contract so one entry is checked when the screen opens; a null or
        // empty list is skipped.
        if (contractList != null && contractList.size() > 0) {
            contractList.get(0).setCheck(true);
        }
        final LandlordContractListAdapter adapter = new LandlordContractListAdapter(this, R.layout.item_landlord_contract_list, contractList);
        rv_landlord_contract_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // Guards against a missing or empty list before indexing by position.
                if (contractList == null || contractList.size() == 0) {
                    return;
                }
                // only the clicked contract stays checked
                for (int i = 0; i < contractList.size(); i++) {
                    if (i == position) {
                        contractList.get(i).setCheck(true);
                    } else {
                        contractList.get(i).setCheck(false);
                    }
                }
                // Pushes the updated check flags back to the adapter so the rows redraw.
                adapter.setData(contractList);
                LandlordHouseKeeperActivity.start(LandlordContractListActivity.this, contractList.get(position), false);
                // Closing after the launch removes this picker from the back stack, so pressing
                // back on the next screen skips it.
                finish();
            }
        });
    }
}
