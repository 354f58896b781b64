/*
 * Shows a confirmation dialog whose message comes from its arguments and is partly recolored, with
 * cancel and confirm buttons and a listener for the confirm click. open shows the dialog and then
 * sets the listener. loadData sets and restyles the text, and onResume sizes the dialog and closes
 * it when no listener is set.
 */
package com.rensavio.yuduoduo.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;

public class ComplaintDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener listener;
    private TextView messageView;

    public static void open(Activity activity, OnConfirmListener listener, String content) {
        ComplaintDialog dialog = new ComplaintDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentMsg", content);
        dialog.show(activity, bundle, "CollectDeleteDialog");
        dialog.setListener(listener);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        this.messageView = (TextView) view.findViewById(R.id.tv_msg);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle arguments) {
        if (arguments != null) {
            String contentMsg = arguments.getString("contentMsg");
            this.messageView.setText(contentMsg);
            // This runs after setText and restyles the same message through StringUtils using two
            // colors and the fixed values 21 and 33. contentMsg is passed even when it is null.
            StringUtils.formatPartTextColor(this
                    .getActivity(), this.messageView, contentMsg, Color.parseColor("#333333"), Color.parseColor("#ffa000"), 21, 33);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is 104dp narrower than the screen, for example 768px on a 1080px-wide screen
        // where 1dp is 3px.
        this.setDialogWidth(DeviceUtils.getScreenWidth(this.getActivity()) - DeviceUtils.dp2px(this.getActivity(), 104.0F));
        // A dialog recreated with its activity has no listener any more, so it closes itself.
        if (this.listener == null) {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                this.dismiss();
                break;
            case R.id.btn_sure:
                // Confirm is ignored without a listener or a live Dialog; otherwise the listener
                // gets the Dialog and must dismiss it itself.
                if (this.listener != null && this.getDialog() != null) {
                    this.listener.onConfirm(this.getDialog());
                }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_complaint;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
