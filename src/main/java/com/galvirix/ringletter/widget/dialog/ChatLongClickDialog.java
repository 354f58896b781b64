/*
 * Shows a copy or delete choice for one message in a custom dialog and hands the chosen action,
 * with that message, to a listener. Image messages hide the copy option and its divider, leaving
 * only delete.
 */
package com.galvirix.ringletter.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvirix.ringletter.R;
import com.hyphenate.chat.Message;

public class ChatLongClickDialog implements View.OnClickListener {

    private Context context;
    private Message message;
    private AlertDialog dialog;
    private View dialogView;
    private TextView copyView;
    private TextView deleteView;
    private MessageActionListener listener;

    public ChatLongClickDialog(Context context, Message message, MessageActionListener l) {
        this.context = context;
        this.message = message;
        this.listener = l;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_long_click_hint, null);
        copyView = (TextView) dialogView.findViewById(R.id.chat_dialog_copy);
        deleteView = (TextView) dialogView.findViewById(R.id.chat_dialog_delete);
        copyView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Ordinals of the same enum match only when the type is IMAGE; for a text message, copy
        // stays visible.
        if (this.message.getType().ordinal() == Message.Type.IMAGE.ordinal()) {
            copyView.setVisibility(View.GONE);
            dialogView.findViewById(R.id.chat_dialog_line).setVisibility(View.GONE);
        }
        dialog = new AlertDialog.Builder(context, R.style.dialog_style)
                .setView(dialogView)
                .create();
    }


    @Override
    public void onClick(View v) {
        if (v == copyView) {
            // Both actions need a listener and a message; if either is missing, the tap is ignored
            // and the dialog stays open.
            if (listener != null && message != null) {
                // The dialog is closed first, then the listener acts on the message.
                dismiss();
                listener.onCopy(message);
            }
        } else if (v == deleteView) {
            if (message != null) {
                if (listener != null) {
                    dismiss();
                    listener.onDelete(message);
                }
            }
        }
    }

    public void show() {
        // Skipped while the dialog is already visible, so repeated calls do not stack it.
        if (context != null && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (context != null && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * onCopy is only reachable for non-image messages; onDelete for any message type.
     */
    public interface MessageActionListener {
        void onCopy(Message message);

        void onDelete(Message message);
    }

}
