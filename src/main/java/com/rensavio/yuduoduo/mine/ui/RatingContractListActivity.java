/*
 * Lists the contracts handed over by start, marks one as selected, and on a tap opens the
 * housekeeper screen for the tapped contract, then closes. start puts the list into the intent
 * extras under "contractBeanList". initView reads it back under the same key, and initData builds
 * the RecyclerView and its adapter from that list. Selection state lives on each ContractBean
 * through setCheck.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.mine.adapter.RatingContractListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatingContractListActivity extends BaseActivity {

    @BindView(R.id.rv_rating_contract_list)
    RecyclerView rvRatingContractList;

    /**
     * Starts as an empty list, but initView can replace it with null when the extras lack the key,
     * which is why the code below checks for null.
     */
    private List<ContractBean> contractList = new ArrayList<>();

    public static void start(Context context, List<ContractBean> contractBeans){
        Intent intent = new Intent(context,RatingContractListActivity.class);
        Bundle bundle = new Bundle();
        // The cast only succeeds when the caller passes an ArrayList; any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList("contractBeanList", (ArrayList<? extends Parcelable>) contractBeans);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_contract_list;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("选择合同");
        toolbar.setLeftFinishActivity(this);
        toolbar.setSplitLineVisibile(false);
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                // The key has to match the one used in start.
                contractList = bundle.getParcelableArrayList("contractBeanList");
            }
        }
    }

    @Override
    protected void initData() {
        rvRatingContractList.setLayoutManager(new LinearLayoutManager(this));
        rvRatingContractList.addItemDecoration(new RecyclerViewDivider(this,LinearLayout.VERTICAL,R.dimen.line_size,R.color.line_color));
        // Only item 0 is set; the other items keep whatever check state they arrived with until a
        // tap resets them all.
        if (contractList != null && contractList.size() > 0){
            contractList.get(0).setCheck(true);
        }
        RatingContractListAdapter adapter = new RatingContractListAdapter(this,R.layout.item_rating_contract_list,contractList);
        rvRatingContractList.setAdapter(adapter);
        // 分配到点击事件
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // 切换选中状态，并刷新UI
                if(contractList==null||contractList.size()==0){
                    return;
                }
                // Leaves exactly the tapped item checked: tapping position 2 in a list of 4 gives
                // false, false, true, false.
                for (int i = 0; i < contractList.size(); i++) {
                    if (i == position) {
                        contractList.get(i).setCheck(true);
                    } else {
                        contractList.get(i).setCheck(false);
                    }
                }
                adapter.setData(contractList);
                // Hands the chosen bean to the next screen; finish then removes this list, so
                // going back from there skips it.
                MyHousekeeperActivity.start(RatingContractListActivity.this,contractList.get(position),false);
                finish();
            }
        });
    }
}
