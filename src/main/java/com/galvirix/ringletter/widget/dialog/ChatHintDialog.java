/*
 * Builds a two-button confirmation dialog from a custom layout. The title, body and button labels
 * are overridden only by non-empty arguments, so null or empty ones keep the layout's own text.
 * Cancel dismisses the dialog; confirm, when a listener is set, dismisses it and then calls the
 * listener.
 */
package com.galvirix.ringletter.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvirix.ringletter.R;

public class ChatHintDialog implements View.OnClickListener {

    private Context context;
    private AlertDialog dialog;
    private View dialogView;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private ConfirmListener confirmListener;

    public ChatHintDialog(Context context, String title, String content, String cancel, String confirm,
                          ConfirmListener l) {
        this.context = context;
        this.confirmListener = l;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_hint, null);
        titleView = (TextView) dialogView.findViewById(R.id.chat_dialog_title);
        contentView = (TextView) dialogView.findViewById(R.id.chat_dialog_content);
        cancelView = (TextView) dialogView.findViewById(R.id.chat_dialog_cancel);
        confirmView = (TextView) dialogView.findViewById(R.id.chat_dialog_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the layout's default
        // text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }
        // Created once here and reused by every show and dismiss call.
        dialog = new AlertDialog.Builder(context, R.style.dialog_style)
                .setView(dialogView)
                .create();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == confirmView) {
            // With no listener set, the confirm button does nothing, not even dismiss.
            if (confirmListener != null) {
                // Dismissed before the callback, so a listener that opens another dialog or leaves
                // the screen does so with this one already closed.
                dismiss();
                confirmListener.onConfirm();
            }
        }
    }

    public void show() {
        // Skipped while the dialog is already showing, so repeated calls do not show it twice.
        if (context != null && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (context != null && dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
