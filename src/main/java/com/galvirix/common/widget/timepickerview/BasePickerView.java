/*
 * Builds the picker's views by hand and hosts them in a Dialog held to the bottom of the window at
 * full width. The constructor lays out a vertical root with the top bar first and the wheel row
 * below it. Subclasses call addWheel from their own constructors, after this one has run, so each
 * wheel lands in the row that already exists. The default buttons go through onCancel or
 * returnData and then dismiss, and subclasses override those two to reach their listener. show and
 * dismiss only forward to the dialog.
 */
package com.galvirix.common.widget.timepickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.widget.timepickerview.lib.WheelView;
import com.galvirix.common.widget.timepickerview.listener.CustomListener;

/**
 * Picker shown as a sheet along the bottom of the screen: a top bar above a row of wheels. The top
 * bar is either the default one (cancel on the left, confirm on the right) or a custom layout given
 * with its CustomListener, which then wires its own buttons to returnData() and dismiss().
 */
abstract class BasePickerView {

    /**
     * Kept for subclasses and addWheel, which create their views with it.
     */
    protected final Context context;
    /**
     * Created once in the constructor; show and dismiss reuse the same dialog and the same content
     * view.
     */
    private final Dialog dialog;
    /**
     * Horizontal row, since that is LinearLayout's default orientation; addWheel fills it from
     * left to right.
     */
    private final LinearLayout wheels;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, int submitColor, int cancelColor) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout topBar = new FrameLayout(context);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 0 means no custom layout. Any other value is inflated into the top bar and handed to
        // customListener, which must wire its own buttons because no default ones are added.
        if (layoutRes != 0) {
            // Inflated with topBar as its parent but not attached, so the layout's root
            // LayoutParams are resolved against the FrameLayout before addView attaches it.
            View custom = LayoutInflater.from(context).inflate(layoutRes, topBar, false);
            topBar.addView(custom);
            customListener.customLayout(custom);
        } else {
            topBar.setBackgroundColor(0xFFF5F5F5);
            topBar.addView(topBarButton("取消", cancelColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports through onCancel and confirm through returnData, and both
                    // then close the dialog.
                    onCancel();
                    dismiss();
                }
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            topBar.addView(topBarButton("确定", submitColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
        wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Must come before setContentView, because a window feature can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity with a MATCH_PARENT width makes the dialog a full-width sheet whose
        // height follows its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView topBarButton(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // 16dp converted to pixels. For example, at density 2.0 this is 32px on the sides and 16px
        // at the top and bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(listener);
        return button;
    }

    /** Adds a wheel of equal width to the right of the others. */
    protected WheelView addWheel(float lineSpacingMultiplier, WheelView.DividerType dividerType, int dividerColor) {
        WheelView wheel = new WheelView(context);
        wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel.setDividerType(dividerType);
        wheel.setDividerColor(dividerColor);
        // Width 0 with weight 1 splits the row evenly among the visible wheels, and a wheel set to
        // GONE gives up its share.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    /** The default top bar's cancel button was pressed. */
    protected void onCancel() {
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
