/*
 * Builds the dialog's layout in code: a vertical white panel with rounded corners that holds an
 * optional title, the message and an end-aligned row of up to two text buttons. It then shows the
 * dialog and returns it. The buttons only call the listener, passing it the dialog and the message
 * view, so closing the dialog or changing the message is left to the listener. With a null
 * listener, a click does nothing.
 */
package com.galvirix.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.utils.DeviceUtils;

/**
 * A message box with a title, a message and up to two buttons. An empty title or button text
 * leaves that part out.
 */
public class MessageDialog {

    public interface OnDialogButtonClickListener {
        void onCancelClick(Dialog dialog, TextView tvMessage);

        void onConfirmClick(Dialog dialog, TextView tvMessage);
    }

    public static Dialog showMessageDialog(Activity activity, boolean cancelable, String title, String message,
                                           String leftText, String rightText,
                                           final OnDialogButtonClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        // This must come before setContentView, since Android only accepts window features
        // requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // One flag drives both the back key and touches outside, so a non-cancelable dialog closes
        // only through the listener or through the returned Dialog.
        dialog.setCanceledOnTouchOutside(cancelable);

        int pad = DeviceUtils.dp2px(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom gets half the padding; the buttons below add their own padding on every side.
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DeviceUtils.dp2px(activity, 8));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(activity, title, 17, Color.parseColor("#333333"));
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
        }
        // The message view is always added, even for empty text. It is handed to both callbacks so
        // the listener can update it.
        final TextView tvMessage = text(activity, message, 15, Color.parseColor("#666666"));
        tvMessage.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(activity);
        // Gravity.END puts the row at the trailing side; the left button is added first, so it
        // sits before the right one.
        buttons.setGravity(Gravity.END);
        if (!TextUtils.isEmpty(leftText)) {
            TextView left = button(activity, leftText, Color.parseColor("#999999"));
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelClick(dialog, tvMessage);
                    }
                }
            });
            buttons.addView(left);
        }
        if (!TextUtils.isEmpty(rightText)) {
            TextView right = button(activity, rightText, Color.parseColor("#ffa000"));
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmClick(dialog, tvMessage);
                    }
                }
            });
            buttons.addView(right);
        }
        root.addView(buttons);

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the panel's rounded corners show instead of the
            // theme's window background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        return dialog;
    }

    private static TextView text(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static TextView button(Activity activity, String text, int color) {
        // Buttons are 16sp text views padded on all sides, which also enlarges the area that takes
        // a click.
        TextView view = text(activity, text, 16, color);
        int pad = DeviceUtils.dp2px(activity, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
