/*
 * Shows a confirmation dialog with a message taken from its arguments and cancel and confirm
 * buttons, and passes the confirm click to a listener supplied by the caller. open packs the
 * message into a bundle, shows the dialog and only then sets the listener. initView finds the
 * views, loadData fills in the text, and onResume sizes the dialog and closes it when no listener
 * is set.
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

public class AppointCancelDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener listener;
    private TextView messageView;

    public static void open(Activity activity, OnConfirmListener listener, String content) {
        AppointCancelDialog dialog = new AppointCancelDialog();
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
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is 104dp narrower than the screen; on a 1080px-wide screen where 1dp is 3px
        // that is 1080 - 312 = 768px.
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
            // Confirm does not dismiss the dialog; the listener receives the Dialog and decides
            // whether to close it.
            case R.id.btn_sure:
                if (this.listener != null && this.getDialog() != null) {
                    this.listener.onConfirm(this.getDialog());
                }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_appoint;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
