/*
 * Shows one complaint's type, description and images, and lets the user withdraw it. start()
 * passes a ComplaintBean for a result, and initView() reads it back and sets up a four-column
 * image grid on an empty list. initData() asks the presenter for the detail by the bean's id, and
 * showComplaintDetail() fills the screen. A confirmed withdrawal ends in showCancelSuccess(),
 * which sets a flag that onBackPressed() turns into result code 1 before finishing.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.ComplaintBean;
import com.rensavio.yuduoduo.bean.ComplaintDetailBean;
import com.rensavio.yuduoduo.mine.adapter.ComplaintDetailAdapter;
import com.rensavio.yuduoduo.mine.contract.ComplaintDetailContract;
import com.rensavio.yuduoduo.mine.model.ComplaintDetailModel;
import com.rensavio.yuduoduo.mine.presenter.ComplaintDetailPresenter;
import com.rensavio.yuduoduo.view.ComplaintCancelDialog;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailActivity extends BaseActivity<ComplaintDetailPresenter, ComplaintDetailModel>
		implements ComplaintDetailContract.View {
	@BindView(R.id.complaint_img_recy)
	protected RecyclerView mRecycleView;
	@BindView(R.id.complaint_type_content)
	protected TextView complaintTypeTv;
	@BindView(R.id.complaint_description)
	protected TextView complaintDesc;
	@BindView(R.id.tv_upload_complaint)
	protected TextView mCancelComplaint;

	protected ComplaintDetailAdapter complaintAdapter;
	private static String KEY_COMPLAINT_CONTACT = "complaint_contact";
	private Bundle extras;
	private ComplaintBean complaint;
	private List<String> imageList;
	private boolean complaintCancelled = false;

	public static void start(Activity activity, ComplaintBean complaint) {
		// A null activity is ignored. Otherwise the screen is started for a result with request
		// code 0.
		if (activity == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_COMPLAINT_CONTACT, complaint);
		Intent intent = new Intent(activity, ComplaintDetailActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 0);
	}

	@Override
	protected void initView() {
		presenter.setViewAndModel(this,model);
		toolbar.setTitleText("投诉详情");
		// The toolbar back arrow goes through onBackPressed(), so it reports the same result as
		// the system back key.
		toolbar.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		if (getIntent().getExtras() != null) {
			extras = getIntent().getExtras();
		}
		// Without extras, complaint stays null and initData() then loads nothing.
		if (extras != null) {
			complaint = (ComplaintBean) extras.getSerializable(KEY_COMPLAINT_CONTACT);
		}
		imageList = new ArrayList<>();
		GridLayoutManager mgr = new GridLayoutManager(this, 4);
		mRecycleView.setLayoutManager(mgr);
		mRecycleView.setNestedScrollingEnabled(false);
		mRecycleView.addItemDecoration(new RecyclerViewDivider(this, 1, R.dimen.margin_size_10,
				R.color.white));
		// The adapter starts on the empty imageList. showComplaintDetail() later hands it a new
		// list through setData().
		complaintAdapter = new ComplaintDetailAdapter(this, R.layout.item_complaint_detail_list, imageList);
		mRecycleView.setAdapter(complaintAdapter);
	}

	@Override
	protected void initData() {
		if (complaint != null) {
			presenter.loadComplaintDetail(complaint.getId());
		}
	}

	@Override
	protected boolean isTransparentBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complaint_detail;
	}

	@OnClick({R.id.tv_upload_complaint, R.id.complaint_detail_ll})
	protected void ViewOnClick(View v) {
		switch (v.getId()) {
		case R.id.tv_upload_complaint:
			ComplaintCancelDialog.open(this, new ComplaintCancelDialog.OnConfirmListener() {
				@Override
				public void onConfirm(final Dialog dialog) {
					// Withdraws by the id of the complaint passed to start(). Success arrives
					// through showCancelSuccess().
					presenter.cancelComplaint(complaint.getId());
				}
			}, "请确认是否撤销当前投诉？", "考虑一下", "撤销");
			break;
		case R.id.complaint_detail_ll:
			ComplaintStateActivity.start(this, complaint);
			break;
		}
	}

	@Override
	public void onMessage(String message) {
		showToast(message);
	}


	@Override
	public void showComplaintDetail(ComplaintDetailBean bean) {
		if (bean != null) {
			complaintDesc.setText(bean.getRemark());
			// The type name comes from the bean passed in, while the description comes from the
			// loaded detail.
			complaintTypeTv.setText(complaint.getTypeName());
			// A null or empty image list leaves the grid as it was.
			if (bean.getImageList() != null && bean.getImageList().size() > 0) {
				imageList = bean.getImageList();
				complaintAdapter.setData(imageList);
			}
			// status 5: the complaint has already been withdrawn
			if (bean.getStatus() == 5) {
				mCancelComplaint.setText("已撤销");
				mCancelComplaint.setBackground(getResources().getDrawable(R.drawable.draw_bg_gary_shape));
				// Besides being relabelled, the withdraw button is made unclickable, so the
				// confirm dialog cannot be opened again.
				mCancelComplaint.setClickable(false);
			}
		}
	}

	@Override
	public void showCancelSuccess() {
		// The flag is set before onBackPressed() so that it picks result code 1.
		complaintCancelled = true;
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Without a withdrawal no result is set, so the caller gets the default canceled result.
		// super is not called; finish() closes the screen directly.
		if (complaintCancelled) {
			setResult(1);
		}
		finish();
	}
}
