/*
 * Asks the user whether to go on downloading when the device is on a network other than Wi-Fi,
 * with two buttons whose clicks go to a NetStatusListener. showNetStatusDialog builds a new
 * instance, gives it the listener and shows it on the given context, which is cast to Activity.
 * While a listener is set, a click does not dismiss the dialog by itself: the listener gets the
 * Dialog and decides.
 */
package com.galvirix.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.update.R;

public class NetStatusDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;

    private TextView contentView;

    private TextView leftButton;

    private TextView rightButton;

    private NetStatusListener listener;

    /**
     * The new instance, not this one, receives the listener and is shown; a null context shows
     * nothing.
     */
    public void showNetStatusDialog(Context context, NetStatusListener listener) {
        if (null == context) {
            return;
        }
        NetStatusDialog dialog = new NetStatusDialog();
        dialog.setListener(listener);
        dialog.show((Activity) context, "NetStatusDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_network_status_hint;
    }

    @Override
    protected void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.message_title);
        contentView = (TextView) view.findViewById(R.id.message_content);
        leftButton = (TextView) view.findViewById(R.id.message_left_button);
        rightButton = (TextView) view.findViewById(R.id.message_right_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstance) {
        titleView.setText(getString(R.string.update_hint_title));
        contentView.setText(getString(R.string.update_hint_content));
        leftButton.setText(getString(R.string.update_hint_cancel));
        rightButton.setText(getString(R.string.update_hint_confirm));
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dp2px(getActivity(), 52 * 2F));
        // A dialog recreated with its activity has no listener any more, so it closes itself.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity; with no listener or no Dialog attached, a click just
        // dismisses.
        if (v == leftButton) {
            if (listener != null && getDialog() != null) {
                listener.onLeftClick(getDialog(), leftButton);
            } else {
                dismiss();
            }
        } else if (v == rightButton) {
            if (listener != null && getDialog() != null) {
                listener.onRightClick(getDialog(), rightButton);
            } else {
                dismiss();
            }
        }
    }

    public void setListener(NetStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; each one receives the live Dialog, so the caller can dismiss
     * it.
     */
    public interface NetStatusListener {

        void onLeftClick(Dialog dialog, TextView button);

        void onRightClick(Dialog dialog, TextView button);

    }
}
