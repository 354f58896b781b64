/*
 * Collects a repair request and hands it to the presenter for submission. The user picks a
 * three-level category (area, type, item) from a tree the presenter delivers, a date and time
 * slot, a description, and up to eight photos. The levels must be chosen in order. Each pick fills
 * the next level's list from the chosen entry's children and blanks the lower labels. Photos come
 * back through the TakePhoto callbacks into picPaths, which the grid adapter shows. After a
 * successful submit, confirming the dialog goes through onBackPressed, which sets result code 1
 * for the caller.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.view.MessageDialog;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.PhotoBaseActivity;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;
import com.rensavio.yuduoduo.mine.adapter.SelectPicAdapter;
import com.rensavio.yuduoduo.mine.popup.RepairTypePopup;
import com.rensavio.yuduoduo.mine.popup.TwoListPopup;
import com.rensavio.yuduoduo.mine.contract.AddRepairContract;
import com.rensavio.yuduoduo.mine.model.AddRepairModel;
import com.rensavio.yuduoduo.mine.presenter.AddRepairPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class AddRepairActivity extends PhotoBaseActivity<AddRepairPresenter, AddRepairModel>
        implements AddRepairContract.View, TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener{

    @BindView(R.id.add_complaint)
    protected RecyclerView mRecycleView;
    @BindView(R.id.tv_upload_complaint)
    protected TextView upLoadComplaint;
    @BindView(R.id.complaint_type_content)
    protected TextView complaintTypeTv;
    @BindView(R.id.repair_type_area_content)
    protected TextView repairTypeSecond;
    @BindView(R.id.repair_type_content)
    protected TextView repairTypeThree;
    @BindView(R.id.contact_content)
    protected TextView mContractMsg;
    @BindView(R.id.repair_time)
    protected TextView mRepairTime;
    @BindView(R.id.complaint_description)
    protected EditText complaintDesc;

    /**
     * Bundle key under which start stores the contact and initView reads it back.
     */
    private static String contactKey = "complaint_contact";

    protected SelectPicAdapter picAdapter;

    /**
     * Compressed paths of the picked photos, in pick order; the same list instance is handed to
     * the adapter at creation and again on every setData.
     */
    private List<String> picPaths;

    private Bundle extras;
    private ContactBean contact;

    /**
     * The two columns of the time popup: ten day labels from StringUtils and five fixed slot
     * labels.
     */
    private ArrayList<String> futureDays;
    private ArrayList<String> timeSlots;

    private String selectedDate;
    private String selectedTimeSlot;

    /**
     * The three category levels; the second and third lists are replaced, not cleared, when a
     * higher level is picked.
     */
    private List<RepairTypeBean> complaintTypes = new ArrayList<>();
    private List<RepairTypeBean> secondLevelTypes = new ArrayList<>();
    private List<RepairTypeBean> thirdLevelTypes = new ArrayList<>();

    /**
     * -1 means not chosen yet; every check tests the id together with the matching label text.
     */
    private int selectedTypeId = -1;
    private int selectedSecondId = -1;
    private int selectedThirdId = -1;

    /**
     * Set only in showSubmitSuccess and read by onBackPressed to decide whether to report a
     * result.
     */
    private boolean submitted = false;

    /**
     * How many more photos the picker may return. It starts at 8, is recomputed in addPhotos as 8
     * minus the photos held, and rises by one per delete; after picking 3 it is 5.
     */
    private int maxPicCount = 8;


    /**
     * Returns silently on a null activity; otherwise starts for result with request code 0,
     * carrying the contact as a Parcelable under contactKey.
     */
    public static void start(Activity activity, ContactBean contactBean) {
        if (activity == null) {return;}
        Bundle extras = new Bundle();
        extras.putParcelable(contactKey, contactBean);
        Intent intent = new Intent(activity, AddRepairActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_repair;
    }

    @Override
    protected void initView() {
        // The presenter needs its view and model before initData calls loadRepairTypes.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("申请报修");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no extras, contact stays null and the address label stays empty.
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            contact = extras.getParcelable(contactKey);
            if (contact != null) {
                mContractMsg.setText(contact.getAddressFull());
            }
        }

        futureDays = StringUtils.getFutureDaysList(10);
        String[] timeSlotArray = {"09:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00"};
        timeSlots = new ArrayList<>(Arrays.asList(timeSlotArray));

        picPaths = new ArrayList<>();
        // Four photos per row; nested scrolling is off so the grid moves with the enclosing page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, GridLayoutManager.VERTICAL,
                R.dimen.margin_size_10, R.color.white));
        picAdapter = new SelectPicAdapter(this, picPaths);
        mRecycleView.setAdapter(picAdapter);

        picAdapter.setListener(new SelectPicAdapter.OnPicActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Each delete frees one slot for the next pick.
                maxPicCount++;
            }

            @Override
            public void onAddClick() {
                // Opens the multi-picker capped at the remaining count; chosen images arrive in
                // takeSuccess.
                PhotoPicker.getInstance().pickMultiple(getTakePhoto(), maxPicCount);
            }
        });
    }

    @Override
    protected void initData() {
        // Answered asynchronously through showRepairTypes; until then complaintTypes is empty and
        // the area popup has nothing to list.
        presenter.loadRepairTypes();
    }

    @OnClick({R.id.complaint_type_ll, R.id.repair_type_area_ll, R.id.repair_type_ll,
            R.id.repair_time_ll, R.id.tv_upload_complaint})
    protected void ViewOnClick(View view) {
        switch (view.getId()) {
            // Picking an area blanks both lower labels and rebuilds secondLevelTypes. The lower
            // ids keep their old values, but the later branches and the submit also require the
            // labels, so a new type and item must be picked before submitting.
            case R.id.complaint_type_ll: { //报修区域
                SoftInputUtils.hideSoftInput(this);
                RepairTypePopup popup = new RepairTypePopup(this, complaintTypes);
                popup.setOnSelectListener(new RepairTypePopup.OnRepairTypeSelectListener() {
                    @Override
                    public void onSelected(String content, int position) {
                        complaintTypeTv.setText(complaintTypes.get(position).getName());
                        selectedTypeId = complaintTypes.get(position).getId();
                        repairTypeSecond.setText("");
                        repairTypeThree.setText("");

                        loadSecondLevel(complaintTypes.get(position).getId());
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();
            }
            break;
            case R.id.repair_type_area_ll: //报修类型
                SoftInputUtils.hideSoftInput(this);
                // A type can only be chosen once an area is set, checked both by id and by label.
                if (selectedTypeId == -1 || TextUtils.isEmpty(complaintTypeTv.getText().toString().trim())) {
                    showTip("请选择报修区域");
                    return;
                }
                RepairTypePopup popup = new RepairTypePopup(this, secondLevelTypes);
                popup.setOnSelectListener(new RepairTypePopup.OnRepairTypeSelectListener() {
                    @Override
                    public void onSelected(String content, int position) {
                        // Picking a type blanks only the item label and rebuilds thirdLevelTypes
                        // from this type's children.
                        repairTypeSecond.setText(secondLevelTypes.get(position).getName());
                        selectedSecondId = secondLevelTypes.get(position).getId();
                        repairTypeThree.setText("");

                        loadThirdLevel(secondLevelTypes.get(position).getId());
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.repair_type_ll: //报修项目
                SoftInputUtils.hideSoftInput(this);
                if (selectedTypeId == -1 || TextUtils.isEmpty(complaintTypeTv.getText().toString().trim())) {
                    showTip("请选择报修区域");
                    return;
                }
                if (selectedSecondId == -1 || TextUtils.isEmpty(repairTypeSecond.getText().toString().trim())) {
                    showTip("请选择报修类型");
                    return;
                }
                // If the chosen type had no children, this popup gets an empty list.
                RepairTypePopup thirdPopup = new RepairTypePopup(this, thirdLevelTypes);
                thirdPopup.setOnSelectListener(new RepairTypePopup.OnRepairTypeSelectListener() {
                    @Override
                    public void onSelected(String content, int position) {
                        repairTypeThree.setText(thirdLevelTypes.get(position).getName());
                        selectedThirdId = thirdLevelTypes.get(position).getId();

                        thirdPopup.dismiss();
                    }
                });
                thirdPopup.showPopupWindow();
                break;
            // Needs no earlier pick. Day and slot are kept apart for submission and shown joined
            // by a space, such as a day label followed by " 09:00-12:00".
            case R.id.repair_time_ll: //报修时间
                SoftInputUtils.hideSoftInput(this);
                TwoListPopup twoListPopup = new TwoListPopup(this, futureDays, timeSlots);
                twoListPopup.setOnSelectListener(new TwoListPopup.OnTwoListSelectListener() {
                    @Override
                    public void onSelected(String day, int dayPos, String timeSlot, int timeSlotPos) {
                        selectedDate = day;
                        selectedTimeSlot = timeSlot;

                        mRepairTime.setText(day + " " + timeSlot);
                        twoListPopup.dismiss();
                    }
                });
                twoListPopup.showPopupWindow();
                break;
            case R.id.tv_upload_complaint:
                // Checks run in order: area, type, item, description, time. Each shows its tip and
                // stops at the first failure.
                if (selectedTypeId == -1 || TextUtils.isEmpty(complaintTypeTv.getText().toString().trim())) {
                    showTip("请选择报修区域");
                    return;
                }
                if (selectedSecondId == -1 || TextUtils.isEmpty(repairTypeSecond.getText().toString().trim())) {
                    showTip("请选择报修类型");
                    return;
                }
                if (selectedThirdId == -1 || TextUtils.isEmpty(repairTypeThree.getText().toString().trim())) {
                    showTip("请选择报修项目");
                    return;
                }
                if (TextUtils.isEmpty(complaintDesc.getText().toString().trim())) {
                    showTip("请输入您的报修请求");
                    return;
                }
                if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(selectedTimeSlot)) {
                    showTip("请输入您的预约维修时间");
                    return;
                }

                // The contact ids come from the bean passed to start; the description is sent
                // trimmed, along with the adapter's current photo list.
                presenter.submitRepairWithImages(contact.getContractId(),
                        contact.getFlatmateId(),
                        contact.getBuildingId(),
                        contact.getHouseId(),
                        contact.getRoomId(),
                        selectedTypeId, selectedSecondId, selectedThirdId, selectedDate, selectedTimeSlot,
                        complaintDesc.getText().toString().trim(), picAdapter.getData());
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        showTip(message);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only success adds photos; failure and cancel leave the screen unchanged.
        addPhotos(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Appends each image's compressed path, recomputes the remaining count, then posts the adapter
     * refresh through runOnUiThread. With 2 held and 3 picked, picPaths holds 5 and maxPicCount
     * becomes 3.
     */
    private void addPhotos(ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            picPaths.add(images.get(i).getCompressPath());
        }
        maxPicCount = 8 - picPaths.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                picAdapter.setData(picPaths);
            }
        });
    }

    @Override
    public void showRepairTypes(List<RepairTypeBean> repairTypes) {
        // Replaces the root list; the area popup reads whatever list this field holds when it
        // opens.
        this.complaintTypes = repairTypes;
    }

    /**
     * secondLevelTypes becomes the child list of the picked area, or empty when it has none.
     */
    private void loadSecondLevel(int id) {
        // Resetting first means an id with no match or no children leaves an empty list rather
        // than the previous area's children. If several entries share the id, the last one with
        // children wins.
        secondLevelTypes = new ArrayList<>();
        for (RepairTypeBean type : complaintTypes) {
            if (type.getId() == id && type.getChild() != null && type.getChild().size() > 0) {
                secondLevelTypes = type.getChild();
            }
        }
    }

    /**
     * thirdLevelTypes becomes the child list of the picked type, or empty when it has none.
     */
    private void loadThirdLevel(int id) {
        // Searches only the current second level, so it depends on loadSecondLevel having run for
        // the chosen area.
        thirdLevelTypes = new ArrayList<>();
        for (RepairTypeBean type : secondLevelTypes) {
            if (type.getId() == id && type.getChild() != null && type.getChild().size() > 0) {
                thirdLevelTypes = type.getChild();
            }
        }
    }

    @Override
    public void showSubmitSuccess() {
        // Set before the dialog so leaving through onBackPressed reports the submission.
        submitted = true;

        MessageDialog.showMessageDialog(this, false, "",
                "您的报修预约申请已提交成功，悦居专职人员将于1个工作日内与您取得联系并为您安排维修人员上门服务！", "", "确定", new MessageDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancelClick(Dialog dialog, TextView tvMessage) {

            }

            @Override
            public void onConfirmClick(Dialog dialog, TextView tvMessage) {
                dialog.dismiss();
                // Routing through onBackPressed, not finish, is what sets result code 1.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Result code 1 is set only after a successful submit; otherwise setResult is never called
        // before finishing.
        if (submitted) {
            setResult(1);
        }
        finish();
    }
}
