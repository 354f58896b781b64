/*
 * Confirmation dialog that shows a message from its arguments, with cancel and confirm buttons.
 * showDialog stores the message under "contentMsg", shows a new instance and then sets the
 * listener, and loadData puts that text into the message view. Cancel dismisses; confirm only
 * hands the shown Dialog to the listener and leaves closing it to the listener.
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

public class LoginOutDialog extends BaseDialog implements View.OnClickListener{

    private OnConfirmListener listener;

    private TextView messageView;

    public static void showDialog(Activity activity, OnConfirmListener listener, String message) {
        LoginOutDialog dialog = new LoginOutDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentMsg",message);
        dialog.show(activity,bundle,"CollectDeleteDialog");
        // The listener is held only by this instance, not in the arguments Bundle.
        dialog.setListener(listener);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle bundle) {
        // Without arguments the message view keeps whatever text it already had.
        if (bundle != null) {
            String content = bundle.getString("contentMsg");
            messageView.setText(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_out;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog 104 dp narrower than the screen.
        setDialogWidth(DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dp2px(getActivity(), 104.0F));
        // A dialog recreated with its activity has no listener any more, so it closes itself.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_sure:
                // getDialog is checked so that the listener always receives a non-null Dialog; the
                // dialog stays open unless the listener dismisses it.
                if (listener != null && getDialog() != null) {
                    listener.onConfirm(getDialog());
                }
                break;
        }
    }

    /**
     * 点击确认的响应
     */
    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

}
