/*
 * Screen for filing a complaint. It shows the contact address passed in through start(), lets the
 * user choose a complaint type from a popup and attach photos, and submits everything through the
 * presenter. Photo selection goes through TakePhoto: its takeSuccess callback appends compressed
 * image paths to picPaths, which the grid adapter displays, and remainingPicCount bounds how many
 * more images PhotoPicker may return. After a successful submission the screen closes with result
 * code 1, so the caller that started it for a result can tell a complaint was filed.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.PhotoBaseActivity;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.adapter.SelectPicAdapter;
import com.rensavio.yuduoduo.mine.contract.AddComplaintContract;
import com.rensavio.yuduoduo.mine.model.AddComplaintModel;
import com.rensavio.yuduoduo.mine.popup.AccountPopWindow;
import com.rensavio.yuduoduo.mine.presenter.AddComplaintPresenter;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 新增投诉
 */
public class AddComplaintActivity extends PhotoBaseActivity<AddComplaintPresenter, AddComplaintModel>
        implements AddComplaintContract.View, TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener {

    /**
     * 联系人信息
     */
    private static String contactKey = "complaint_contact";
    /**
     * Holds the launch intent's extras; it is used only to read the contact.
     */
    private Bundle extras;
    /**
     * Contact supplied by start(). Its ids are sent with the complaint, so submitting requires it
     * to be present.
     */
    private ContactBean contact;
    @BindView(R.id.add_complaint)
    protected RecyclerView mRecycleView;
    protected SelectPicAdapter picAdapter;

    /**
     * Paths of the picked images in selection order; the adapter is given this same list.
     */
    private List<String> picPaths;

    /**
     * 投诉类型
     */
    @BindView(R.id.complaint_type_content)
    protected TextView complaintTypeTv;
    @BindView(R.id.contact_content)
    protected TextView mContractMsg;
    @BindView(R.id.tv_upload_complaint)
    protected TextView upLoadComplaint;

    @BindView(R.id.complaint_description)
    protected EditText complaintDesc;

    private List<ComplaintTypeBean> complaintTypes = new ArrayList<>();

    /**
     * -1 means no type has been chosen. Submission is refused until the popup stores a real type
     * id.
     */
    private int selectedTypeId = -1;
    /**
     * Set only after a successful submit; onBackPressed reads it to decide whether to set a result
     * code.
     */
    private boolean submitted = false;

    /**
     * How many more photos the picker may return. It starts at eight, is recomputed as 8 minus the
     * picked count after each pick, and is raised by one on each delete.
     */
    private int remainingPicCount = 8;

    /**
     * 页面启动
     */
    public static void start(Activity activity, ContactBean bean) {
        // A null activity makes start a no-op.
        if (activity == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(contactKey, bean);
        Intent intent = new Intent(activity, AddComplaintActivity.class);
        intent.putExtras(bundle);
        // Uses request code 0; the result code itself is set in onBackPressed.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_complaint;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }


    @Override
    protected void initView() {
        // The presenter must be linked to this view and the model before any presenter call, such
        // as the one in initData.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("新增投诉");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddComplaintActivity.this.onBackPressed();
            }
        });
        if (getIntent().getExtras() != null)
            extras = getIntent().getExtras();
        if (extras != null) {
            contact = extras.getParcelable(contactKey);
            if (contact != null)
                mContractMsg.setText(contact.getAddressFull());
        }
        picPaths = new ArrayList<>();
        // Lays out four images per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grid scrolls together with its parent instead of
        // on its own.
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                R.dimen.margin_size_10, R.color.white));
        // 初始化adapter
        picAdapter = new SelectPicAdapter(this, picPaths);
        mRecycleView.setAdapter(picAdapter);

        picAdapter.setListener(new SelectPicAdapter.OnPicActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Each delete frees one slot for the next pick.
                remainingPicCount += 1;
            }

            @Override
            public void onAddClick() {
                // The picker is limited to the current remaining count. For example, with 3 photos
                // picked it may return at most 5 more.
                PhotoPicker.getInstance().pickMultiple(getTakePhoto(), remainingPicCount);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadComplaintTypes();
    }

    @OnClick({R.id.tv_upload_complaint, R.id.complaint_type_ll})
    protected void ViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.complaint_type_ll:
                SoftInputUtils.hideSoftInput(this);
                // The popup lists whatever showComplaintTypes has stored; before the types load,
                // that list is empty.
                AccountPopWindow popWindow = new AccountPopWindow(this, complaintTypes);
                popWindow.setOnSubmitListener(new AccountPopWindow.OnSubmitListener() {
                    @Override
                    public void onSubmit(String result, final int complaintTypeIndex) {
                        // complaintTypeIndex is a position in complaintTypes, so the displayed
                        // name and the stored type id come from the same entry.
                        complaintTypeTv.setText(complaintTypes.get(complaintTypeIndex).getTypeName());
                        selectedTypeId = complaintTypes.get(complaintTypeIndex).getType();
                        popWindow.dismiss();
                    }
                });
                popWindow.showPopupWindow();
                break;
            case R.id.tv_upload_complaint:
                // The type is checked first and then the description; only the first failing check
                // is reported.
                if (selectedTypeId == -1) {
                    showToast("请选择投诉项目");
                    return;
                }

                // The text is trimmed, so a description of only spaces counts as empty.
                if (TextUtils.isEmpty(complaintDesc.getText().toString().trim())) {
                    showToast("请输入您的投诉诉求");
                    return;
                }
                // 开始上传图片并提交投诉
                presenter.submitComplaintWithImages(
                        contact.getContractId(),
                        contact.getFlatmateId(),
                        contact.getBuildingId(), contact.getHouseId(), contact.getRoomId(),
                        selectedTypeId,
                        complaintDesc.getText().toString().trim(),
                        picAdapter.getData());
                break;
        }
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void takeSuccess(TResult result) {
        // 选择照片成功回调
        ArrayList<TImage> imagePaths = result.getImages();
        addPictures(imagePaths);
    }

    /**
     * 添加已选择的图片
     */
    private void addPictures(ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            picPaths.add(images.get(i).getCompressPath());
        }
        // Recomputed from the list size rather than decremented. After picking 3 and then 2
        // images, 8 - 5 = 3 slots remain.
        remainingPicCount = 8 - picPaths.size();

        // The adapter update is posted to the UI thread in case the picker callback arrives on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                picAdapter.setData(picPaths);
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // 选择照片失败回调
    }

    @Override
    public void showComplaintTypes(List<ComplaintTypeBean> complaintTypes) {
        this.complaintTypes.clear();
        // The field now refers to the list passed in, not a copy of it.
        this.complaintTypes = complaintTypes;
    }

    @Override
    public void showSubmitSuccess() {
        showToast("您的投诉已提交成功！");
        submitted = true;
        // Leaves through onBackPressed so the result code is set before the activity finishes.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (submitted) {
            // Result code 1 signals a filed complaint; without a submit, no result is set.
            setResult(1);
        }
        finish();
    }
}
