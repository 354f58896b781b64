/*
 * Shows a confirmation dialog whose message and both button labels come from its arguments, and
 * reports the right-button click to a listener. open sets the listener before showing and stores
 * the three strings under fixed keys that loadData reads back. initView has to run first because
 * loadData writes into the views it finds. onResume sizes the dialog and, when no listener is set,
 * falls back to the host activity.
 */
package com.rensavio.yuduoduo.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.DeviceUtils;
import com.rensavio.yuduoduo.R;

public class ComplaintCancelDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener listener;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    public static void open(Activity activity, OnConfirmListener listener, String content, String leftBtnText, String rightBtnText) {
        ComplaintCancelDialog dialog = new ComplaintCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentMsg", content);
        bundle.putString("leftMsg", leftBtnText);
        bundle.putString("rightMsg", rightBtnText);
        // The listener is not stored in the arguments. A recreated instance takes the host activity
        // when it implements OnConfirmListener, and otherwise closes itself.
        dialog.setListener(listener);
        dialog.show(activity, bundle, "ComplaintCancelDialog");
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        this.messageView = (TextView) view.findViewById(R.id.tv_msg);
        // The two buttons are kept as fields because their labels are set later from the
        // arguments.
        this.leftButton = (TextView) view.findViewById(R.id.btn_cancle);
        this.rightButton = (TextView) view.findViewById(R.id.btn_sure);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle arguments) {
        if (arguments != null) {
            // getString returns null for a missing key, and setText then leaves that text empty.
            String contentMsg = arguments.getString("contentMsg");
            String leftMsg = arguments.getString("leftMsg");
            String rightMsg = arguments.getString("rightMsg");
            this.messageView.setText(contentMsg);
            this.leftButton.setText(leftMsg);
            this.rightButton.setText(rightMsg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is 104dp narrower than the screen, for example 1080 - 312 = 768px on a
        // 1080px-wide screen where 1dp is 3px.
        this.setDialogWidth(DeviceUtils.getScreenWidth(this.getActivity()) - DeviceUtils.dp2px(this.getActivity(), 104.0F));
        if (this.listener == null) {
            if (this.getActivity() instanceof OnConfirmListener) {
                this.listener = (OnConfirmListener) this.getActivity();
            } else {
                this.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                this.dismiss();
                break;
            case R.id.btn_sure:
                // The right button does not close the dialog itself; the listener gets the Dialog
                // and must dismiss it if it wants to.
                if (this.listener != null && this.getDialog() != null) {
                    this.listener.onConfirm(this.getDialog());
                }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_complaint_cancel;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
