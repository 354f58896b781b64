/*
 * Shows the details of one repair request and lets the user close it. start serializes a
 * RepairBean into the extras and launches for a result. initView attaches the presenter, reads the
 * bean back and sets up an empty four-column image grid, and initData asks the presenter to load
 * details by the bean's id. showRepairDetail fills the views, and onMessage shows text as a toast.
 * Closing goes through a confirmation dialog and presenter.cancelRepair; showCancelSuccess sets a
 * flag so the screen finishes with result code 1, otherwise no result is set.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.bean.RepairDetailBean;
import com.rensavio.yuduoduo.mine.adapter.ComplaintDetailAdapter;
import com.rensavio.yuduoduo.mine.contract.RepairDetailContract;
import com.rensavio.yuduoduo.mine.model.RepairDetailModel;
import com.rensavio.yuduoduo.mine.presenter.RepairDetailPresenter;
import com.rensavio.yuduoduo.view.ComplaintCancelDialog;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseActivity<RepairDetailPresenter, RepairDetailModel> implements RepairDetailContract.View {
    /**
     * The extras key shared by start and initView.
     */
    private static String contactKey = "repair_contact";
    @BindView(R.id.complaint_img_recy)
    protected RecyclerView mRecycleView;
    @BindView(R.id.complaint_type_content)
    protected TextView complaintTypeTv;
    @BindView(R.id.complaint_description)
    protected TextView complaintDesc;
    @BindView(R.id.tv_upload_complaint)
    protected TextView mCancelComplaint;
    @BindView(R.id.complaint_type_txt)
    protected TextView repairAreaName;
    @BindView(R.id.repair_type_area_content)
    protected TextView repairItemName;
    @BindView(R.id.repair_type_content)
    protected TextView repairTypeName;
    @BindView(R.id.repair_time)
    protected TextView mRepairTime;
    @BindView(R.id.complaint_house_name)
    protected TextView mRepairHouseName;
    protected ComplaintDetailAdapter adapter;
    private Bundle extras;
    private RepairBean repairBean;
    /**
     * Starts empty; showRepairDetail swaps in the bean's list when it has images.
     */
    private List<String> imageList;
    /**
     * Set only in showCancelSuccess; onBackPressed reads it to pick the result.
     */
    private boolean submitted = false;

    public static void start(Activity context, RepairBean repairBean) {
        // A null caller makes this a silent no-op.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(contactKey, repairBean);
        Intent intent = new Intent(context, RepairDetailActivity.class);
        intent.putExtras(bundle);
        // Request code 0; the caller sees result 1 only after a successful cancel, otherwise the
        // default canceled result.
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initView() {
        // Connects view and model to the presenter before initData makes the first presenter call.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("报修详情");
        // Sends the toolbar back arrow through the overridden onBackPressed, so it returns the
        // same result as the system back key.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        // With no extras or no bean, repairBean stays null and initData skips loading.
        if (extras != null) {
            repairBean = (RepairBean) extras.getSerializable(contactKey);
        }
        imageList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling lets the grid move with the surrounding page instead of
        // scrolling on its own.
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayout.VERTICAL, R.dimen.margin_size_10, R.color.white));
        // The adapter starts on the empty list so the grid exists before any detail arrives.
        adapter = new ComplaintDetailAdapter(this, R.layout.item_complaint_detail_list, imageList);
        mRecycleView.setAdapter(adapter);


    }

    @Override
    protected void initData() {

        if (repairBean != null) {
            presenter.loadRepairDetail(repairBean.getId());
        }

    }

    @OnClick({R.id.complaint_detail_ll,R.id.tv_upload_complaint})
    protected void ViewOnClick(View v){
        // One handler serves both bound ids, so it branches on the clicked view's id.
        int viewId = v.getId();
        switch (viewId){
            case R.id.complaint_detail_ll:
                RepairStateActivity.start(this, repairBean);
                break;
            case R.id.tv_upload_complaint:
                // presenter.cancelRepair runs only from the dialog's confirm callback; dismissing
                // the dialog leaves the request open.
                ComplaintCancelDialog.open(this, new ComplaintCancelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        presenter.cancelRepair(repairBean.getId());
                    }
                }, "请确认是否关闭当前报修申请？", "取消", "确定");
                break;
        }

    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showRepairDetail(RepairDetailBean bean) {
        if (bean != null) {
            complaintDesc.setText(bean.getRemark());
            complaintTypeTv.setText(bean.getStatusStr());
            // A missing or empty image list keeps the current grid; a non-empty one replaces both
            // the field and the adapter data.
            if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                imageList = bean.getImageList();
                adapter.setData(imageList);
            }
            // The status text is compared with fixed strings; for the finished or closed states
            // the button shows that state, turns grey and stops taking clicks, so the close dialog
            // cannot be opened again. Any other status leaves the button as laid out.
            if (bean.getStatusStr().equals("已完成")) {
                mCancelComplaint.setText("已完成");
                mCancelComplaint.setBackground(getResources().getDrawable(R.drawable.draw_bg_gary_shape));
                mCancelComplaint.setClickable(false);
            }
            if (bean.getStatusStr().equals("已关闭")) {
                mCancelComplaint.setText("已关闭");
                mCancelComplaint.setBackground(getResources().getDrawable(R.drawable.draw_bg_gary_shape));
                mCancelComplaint.setClickable(false);
            }
            repairAreaName.setText(bean.getRepairAreaName());
            repairItemName.setText(bean.getRepairItemName());
            repairTypeName.setText(bean.getRepairTypeName());
            mRepairHouseName.setText(bean.getAddressFull());
            // Date and time are joined with one space.
            mRepairTime.setText(bean.getOrderDate() + " " + bean.getOrderTime());
        }
    }

    @Override
    public void showCancelSuccess() {
        // The flag has to be set before onBackPressed, which reads it to choose result 1.
        submitted = true;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the result code is set just before
        // finishing.
        if (submitted){
            setResult(1);
        }
        finish();
    }
}
