/*
 * Shows one cleaning appointment, chosen by the int "id" extra, and lets the user open its status
 * screen or close the appointment. initView wires the presenter to this view and reads the id.
 * initData requests the detail only when online and the id is non-zero. The contract callbacks
 * then fill the screen, show messages, or mark the appointment closed. Closing is confirmed in a
 * dialog whose confirm action passes that dialog to presenter.cancelAppointment, and
 * showCancelDialog dismisses the dialog it receives. After a successful close, leaving the screen
 * sets result code 1.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.NetworkUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanDetailContract;
import com.rensavio.yuduoduo.mine.model.AppointmentCleanDetailModel;
import com.rensavio.yuduoduo.mine.presenter.AppointmentCleanDetailPresenter;
import com.rensavio.yuduoduo.view.ComplaintCancelDialog;

/**
 * 预约保洁的 item 详情
 */
public class AppointmentCleanDetailActivity
    extends BaseActivity<AppointmentCleanDetailPresenter, AppointmentCleanDetailModel>
    implements AppointmentCleanDetailContract.View {

  @BindView(R.id.rl_clean_detail_status) RelativeLayout rl_clean_detail_status;
  @BindView(R.id.tv_clean_detail_status) TextView tv_clean_detail_status;
  @BindView(R.id.tv_clean_detail_address) TextView tv_clean_detail_address;
  @BindView(R.id.tv_clean_detail_project_type) TextView tv_clean_detail_project_type;
  @BindView(R.id.tv_clean_detail_time) TextView tv_clean_detail_time;
  @BindView(R.id.tv_clean_detail_note) TextView tv_clean_detail_note;
  @BindView(R.id.tv_clean_detail_close) TextView tv_clean_detail_close;

  /**
   * Zero means no usable id was passed: no detail is loaded and neither the status screen nor
   * cancelling is started.
   */
  private int cleanId;
  /**
   * Set only by showCancelDialog and read by onBackPressed to choose the result.
   */
  private boolean statusChanged;

  @Override protected boolean isTransparentBar() {
    return false;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_appointment_clean_detail;
  }

  @Override protected void initView() {
    // The presenter gets its view and model here, before any load or cancel call goes through it.
    presenter.setViewAndModel(this, model);

    toolbar.setTitleText("保洁详情");
    // The toolbar back arrow goes through onBackPressed, so it reports the same result as the
    // system back key.
    toolbar.setLeftOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        cleanId = bundle.getInt("id", 0);
      }
    }
  }

  @Override protected void initData() {
    if (!NetworkUtils.isConnected(this)) {
      showToast("您当前未连接到网络");
      return;
    }
    if (cleanId != 0) {
      // The id is sent as a string, for example 42 becomes "42".
      presenter.loadAppointmentDetail(cleanId + "");
    }
  }

  @Override public void showAppointmentDetail(AppointmentCleanBean.DataBean data) {
    if (data == null) return;
    // With status "已完成" the close button is hidden; with any other status it is shown.
    switch (data.getStatusStr()) {
      case "已完成":
        tv_clean_detail_close.setVisibility(View.GONE);
        break;
      default:
        tv_clean_detail_close.setVisibility(View.VISIBLE);
        break;
    }

    // "已关闭" gives a grey, unclickable button labelled with that status; any other status restores
    // the active label, background and clickability. For example, "已完成" ends hidden but still
    // clickable.
    switch (data.getStatusStr()) {
      case "已关闭":
        tv_clean_detail_close.setText("已关闭");
        tv_clean_detail_close.setClickable(false);
        tv_clean_detail_close.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_bg_gary_shape));
        break;
      default:
        tv_clean_detail_close.setText("关闭保洁申请");
        tv_clean_detail_close.setClickable(true);
        tv_clean_detail_close.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_login_tv_shape));
        break;
    }

    tv_clean_detail_status.setText(data.getStatusStr());
    tv_clean_detail_address.setText(data.getAddressFull());
    tv_clean_detail_project_type.setText(data.getCleanTypeName());
    // Date and time are joined with one space.
    tv_clean_detail_time.setText(data.getApplyDate() + " " + data.getApplyTime());
    tv_clean_detail_note.setText(data.getRemark());
  }

  @Override public void onMessage(String message) {
    showToast(message);
  }

  @Override public void showCancelDialog(Dialog dialog) {
    // The screen is updated locally to the closed state, matching the "已关闭" branch of
    // showAppointmentDetail, without reloading the detail.
    tv_clean_detail_status.setText("已关闭");
    tv_clean_detail_close.setText("已关闭");
    tv_clean_detail_close.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_bg_gary_shape));
    tv_clean_detail_close.setClickable(false);
    if (dialog != null) dialog.dismiss();
    statusChanged = true;
  }

  @Override public void onBackPressed() {
    // Result code 1 is set only after a close in this visit; otherwise no result is set. The
    // activity finishes directly and does not call the superclass handler.
    if (statusChanged) setResult(1);
    finish();
  }

  @OnClick({R.id.rl_clean_detail_status, R.id.tv_clean_detail_close})
  protected void ViewOnClick(View view) {
    switch (view.getId()) {
      case R.id.rl_clean_detail_status:
        if (cleanId != 0) {
          AppointmentCleanStatusActivity.start(this, cleanId);
        }
        break;
      case R.id.tv_clean_detail_close:
        ComplaintCancelDialog.open(
            this,
            new ComplaintCancelDialog.OnConfirmListener() {
              @Override
              public void onConfirm(Dialog dialog) {
                // Connectivity is checked again at confirm time, since it may have changed while
                // the dialog was open.
                if (!NetworkUtils.isConnected(AppointmentCleanDetailActivity.this)) {
                  showToast("您当前未连接到网络");
                  return;
                }
                if (cleanId != 0) {
                  // The dialog stays open here and is dismissed only when showCancelDialog
                  // receives it.
                  presenter.cancelAppointment(cleanId + "", dialog);
                }
              }
            },
            "请确认是否关闭当前保洁申请？",
            "取消",
            "确定");
        break;
    }
  }
}
