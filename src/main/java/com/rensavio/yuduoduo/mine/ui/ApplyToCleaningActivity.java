/*
 * Collects a cleaning appointment. The user picks a project from a list the presenter loads, a
 * date and time slot, and an optional remark, and the request is sent through the presenter with
 * the contact's ids converted to strings. The project list must arrive before its popup will open.
 * A successful submit shows a dialog whose confirm sets result code 1 and closes the screen.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.view.MessageDialog;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.popup.CleaningProjectPopup;
import com.rensavio.yuduoduo.mine.popup.TwoListPopup;
import com.rensavio.yuduoduo.mine.contract.ApplyToCleaningContract;
import com.rensavio.yuduoduo.mine.model.ApplyToCleaningModel;
import com.rensavio.yuduoduo.mine.presenter.ApplyToCleaningPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyToCleaningActivity extends BaseActivity<ApplyToCleaningPresenter, ApplyToCleaningModel>
        implements ApplyToCleaningContract.View{

    /**
     * Key callers must use for the contact Parcelable in the launch intent's extras.
     */
    public static final String EXTRA_CONTACT = "contactBean";

    private ContactBean contact;
    /**
     * 0 means no project picked, and submit relies on that, so a project whose type is 0 cannot be
     * told apart from none.
     */
    private int cleaningType;

    @BindView(R.id.tv_apply_to_clean_address)
    TextView tv_apply_to_clean_address;

    @BindView(R.id.tv_apply_to_clean_project_select)
    TextView tv_apply_to_clean_project_select;

    @BindView(R.id.rl_apply_to_clean_project)
    RelativeLayout rl_apply_to_clean_project;

    @BindView(R.id.tv_apply_to_clean_time_select)
    TextView tv_apply_to_clean_time_select;

    @BindView(R.id.rl_apply_to_clean_time)
    RelativeLayout rl_apply_to_clean_time;

    @BindView(R.id.et_apply_to_clean_remark)
    EditText et_apply_to_clean_remark;

    /**
     * Filled in place by showCleaningProjects; the popup receives this same instance.
     */
    private List<CleaningProjectBean> projects = new ArrayList<>();

    private ArrayList<String> futureDays;
    private ArrayList<String> timeSlots;
    private String selectedDate;
    private String selectedTimeSlot;


    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_to_cleaning;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("申请保洁");
        toolbar.setLeftFinishActivity(ApplyToCleaningActivity.this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                contact = extras.getParcelable(EXTRA_CONTACT);
            }
        }

        futureDays = StringUtils.getFutureDaysList(10);
        String[] timeSlotArray = {"09:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00"};
        timeSlots = new ArrayList<>(Arrays.asList(timeSlotArray));

        // The contact is used here only for the address label; its ids are read at submit time.
        if (contact != null) {
            tv_apply_to_clean_address.setText(contact.getAddressFull());
        }
    }

    @Override
    protected void initData() {
        presenter.loadCleaningProjects();
    }

    @OnClick({R.id.rl_apply_to_clean_project, R.id.rl_apply_to_clean_time, R.id.tv_apply_to_clean_submit})
    protected void ViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_to_clean_project: //保洁项目
                // Until projects have arrived, tapping the row does nothing.
                if (projects == null || projects.size() == 0) return;

                SoftInputUtils.hideSoftInput(this);
                CleaningProjectPopup popup = new CleaningProjectPopup(this, projects);
                popup.setOnSelectListener(new CleaningProjectPopup.OnItemSelectListener() {
                    @Override
                    public void onSelected(String content, int position) {
                        // The label shows the popup's content string, while cleaningType comes
                        // from the bean at the same position.
                        tv_apply_to_clean_project_select.setText(content);
                        cleaningType = projects.get(position).getType();
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.rl_apply_to_clean_time: //保洁时间
                // Guards both columns; both lists are filled in initView, so the popup normally
                // opens.
                if (futureDays == null || futureDays.size() == 0) return;
                if (timeSlots == null || timeSlots.size() == 0) return;

                SoftInputUtils.hideSoftInput(this);
                TwoListPopup twoListPopup = new TwoListPopup(this, futureDays, timeSlots);
                twoListPopup.setOnSelectListener(new TwoListPopup.OnTwoListSelectListener() {
                    @Override
                    public void onSelected(String day, int dayPos, String timeSlot, int timeSlotPos) {
                        selectedDate = day;
                        selectedTimeSlot = timeSlot;

                        tv_apply_to_clean_time_select.setText(day + " " + timeSlot);
                        twoListPopup.dismiss();
                    }
                });
                twoListPopup.showPopupWindow();
                break;
            case R.id.tv_apply_to_clean_submit: //预约保洁
                // Without a contact, submit does nothing and shows no tip.
                if (contact == null) return;
                if (cleaningType == 0) { //未选择保洁项目
                    showToast("请选择保洁项目");
                    return;
                }
                if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(selectedTimeSlot)) {
                    showToast("请选择保洁时间");
                    return;
                }

                // An empty remark falls back to the selected project's name
                String remark = et_apply_to_clean_remark.getText().toString();
                // The remark is not trimmed, so a whitespace-only remark is sent as typed instead
                // of falling back.
                String cleaningProject = TextUtils.isEmpty(remark) ? tv_apply_to_clean_project_select.getText().toString() : remark;

                // Building and room ids of 0 become empty strings; for example roomId 0 is sent as
                // "" and 12 as "12". Contract, flatmate and house ids are always sent as their
                // number, even 0.
                presenter.submitCleaningApplication(""+contact.getContractId(), "" + contact.getFlatmateId(),
                        contact.getBuildingId() == 0 ? "" : "" + contact.getBuildingId(),
                        "" + contact.getHouseId(),
                        contact.getRoomId() == 0 ? "" : "" + contact.getRoomId(),
                        "" + cleaningType,
                        cleaningProject, selectedDate, selectedTimeSlot);
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCleaningProjects(List<CleaningProjectBean> data) {
        // A null or empty answer keeps whatever list was already held.
        if (data == null || data.size() == 0) return;
        projects.clear();
        projects.addAll(data);
    }

    @Override
    public void showApplySuccess(AppointmentCleanBean.DataBean data) {
        // A null payload shows no dialog, so the screen stays open.
        if (data == null) return;
        MessageDialog.showMessageDialog(this, false, "",
               "您的保洁预约申请已提交成功，悦居专职人员将于1个工作日内与您取得联系并为您安排保洁员上门服务！", "", "确定", new MessageDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancelClick(Dialog dialog, TextView tvMessage) {

            }

            @Override
            public void onConfirmClick(Dialog dialog, TextView tvMessage) {
                dialog.dismiss();
                // Sets result 1 and finishes directly; there is no back-press override here.
                setResult(1);
                ApplyToCleaningActivity.this.finish();
            }
        });
    }
}
