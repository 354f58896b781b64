/*
 * Lets the user pick one of several contracts, then opens the screen that matches where they came
 * from. start packs the list and a source tag into the intent. initView reads both and sets the
 * prompt text for the tag. initData preselects the first contract and shows the list; a tap marks
 * only that row selected, opens the destination for the tag and closes this picker.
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
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.adapter.ContactListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择合同主页
 */
public class ContactActivity extends BaseActivity {
    @BindView(R.id.contact_recycler_view) RecyclerView mRecycleView;
    @BindView(R.id.tv_contract_top_show) TextView tv_contract_top_show;
    /**
     * Replaced by the list from the intent; it is null if the bundle lacks the key, which the
     * checks in initData and the click handler allow for.
     */
    private List<ContactBean> contacts = new ArrayList<>();
    ContactListAdapter contactAdapter;
    /**
     * Compared against fixed tags in initView and in the click handler to choose the prompt and
     * the destination.
     */
    private String fromTag = ""; //页面来源
    public static final String FROM_TAG_KEY = "from_tag";

    /**
     * @param context
     * @param contacts 合同数据（保洁，维修，投诉）
     * @param fromTag  页面来源
     */
    public static void start(Context context, List<ContactBean> contacts, String fromTag) {
        Intent intent = new Intent(context, ContactActivity.class);
        Bundle bundle = new Bundle();
        // Raw cast: if the caller's list is not an ArrayList, the cast fails at runtime.
        bundle.putParcelableArrayList("contactListData", (ArrayList) contacts);
        bundle.putString(FROM_TAG_KEY, fromTag);
        intent.putExtras(bundle);
        context.startActivity(intent);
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
                contacts = bundle.getParcelableArrayList("contactListData");
                fromTag = bundle.getString(FROM_TAG_KEY);
            }
        }
        //根据页面来源设置顶部提示文字
        if ("prepare".equals(fromTag)) {
            tv_contract_top_show.setText("请选择您要预约保洁的房源合同");
        } else if (("repair").equals(fromTag)) {
            tv_contract_top_show.setText("请选择您要申请报修的房源合同");
        } else if (("complaint").equals(fromTag)) {
            tv_contract_top_show.setText("请选择您要投诉的房源合同");
        } else if (("landlord_contract").equals(fromTag)) {
            // All three landlord tags share one prompt; any tag not listed keeps the layout's
            // default text.
            tv_contract_top_show.setText("请选择房东房源合同");
        } else if (("landlord_repair").equals(fromTag)) {
            tv_contract_top_show.setText("请选择房东房源合同");
        } else if (("landlord_benefits").equals(fromTag)) {
            tv_contract_top_show.setText("请选择房东房源合同");
        }
    }

    @Override
    protected void initData() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        // The first contract is preselected, so one row is highlighted before any tap.
        if (contacts != null && contacts.size() > 0) {
            contacts.get(0).setSelected(true);
        }
        contactAdapter = new ContactListAdapter(AppContext.getInstance(), R.layout.item_contact_list, contacts);
        mRecycleView.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                if (contacts == null || contacts.size() == 0) {
                    return;
                }
                // Clears every other flag, so exactly the tapped row ends up selected.
                for (int i = 0; i < contacts.size(); i++) {
                    if (i == position) {
                        contacts.get(i).setSelected(true);
                    } else {
                        contacts.get(i).setSelected(false);
                    }
                }
                // Pushes the updated selection flags into the adapter.
                contactAdapter.setData(contacts);
                if (fromTag.equals("prepare")) { //来源是保洁
                    AppointmentCleanListActivity.start(ContactActivity.this, contacts.get(position)); //选择合同页面跳转预约保洁的项目
                } else if (fromTag.equals("repair")) {  //来源是维修
                    RepairListActivity.start(ContactActivity.this, contacts.get(position));
                } else if (fromTag.equals("complaint")) {//来源是投诉
                    ComplaintListActivity.start(ContactActivity.this, contacts.get(position));
                } else if (fromTag.equals("landlord_contract")) { //房东合同
                } else if (fromTag.equals("landlord_repair")) { //房东报修
                    LandlordRepairActivity.start(ContactActivity.this, contacts.get(position));
                } else if (fromTag.equals("landlord_benefits")) { //房东收益
                    // The benefits screen is opened without the chosen contract.
                    startActivity(new Intent(ContactActivity.this, LandlordBenefitsActivity.class));
                }
                // Runs for every tap on a non-empty list, including tags with no destination, so
                // the picker always closes.
                finish();
            }
        });
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }
}
