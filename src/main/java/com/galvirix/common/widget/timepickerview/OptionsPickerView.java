/*
 * Three wheels, one per column, are created in the constructor. setPicker or setNPicker then fill
 * them and hide the columns that were given no list. The Builder collects the appearance settings,
 * the listener and the first column's starting index, and build passes them on through
 * BasePickerView's constructor. Confirm calls returnData, and cancel forwards to the listener's
 * onCancel.
 */
package com.galvirix.common.widget.timepickerview;

import android.content.Context;
import android.view.View;

import com.galvirix.common.widget.timepickerview.lib.WheelView;
import com.galvirix.common.widget.timepickerview.listener.CustomListener;

import java.util.List;

/**
 * Picker of up to three independent columns of options. returnData() reports the index chosen in
 * each column (0 for a column that is not shown).
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        /**
         * returnData passes null for v.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);

        /** The default top bar's cancel button was pressed. */
        default void onCancel() {
        }
    }

    private final OnOptionsSelectListener listener;
    /**
     * Applied to the first column each time setNPicker runs, after showColumn has reset that
     * column to 0.
     */
    private final int selectOption;
    /**
     * Indexed by column: entries 0, 1 and 2 match options1, options2 and options3 in setNPicker
     * and returnData.
     */
    private final WheelView[] wheelViews = new WheelView[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.submitColor, builder.cancelColor);
        listener = builder.listener;
        selectOption = builder.selectOption;
        for (int i = 0; i < wheelViews.length; i++) {
            // All three wheels get the same line spacing and divider settings from the builder.
            wheelViews[i] = addWheel(builder.lineSpacingMultiplier, builder.dividerType, builder.dividerColor);
        }
    }

    public void setPicker(List<String> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** One column per list; a null list hides its column. */
    public void setNPicker(List<String> options1Items, List<String> options2Items, List<String> options3Items) {
        showColumn(wheelViews[0], options1Items);
        showColumn(wheelViews[1], options2Items);
        showColumn(wheelViews[2], options3Items);
        // Runs after showColumn so that the builder's index replaces the reset to 0.
        // setCurrentItem clamps it, so selectOption 9 on a 5-item list selects index 4.
        wheelViews[0].setCurrentItem(selectOption);
    }

    private static void showColumn(WheelView wheel, List<String> items) {
        // GONE rather than INVISIBLE, so the remaining wheels widen to share the row.
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheel.setItems(items);
            // Resets the selection whenever a new list is set, so an old index never carries over
            // into different items.
            wheel.setCurrentItem(0);
        }
    }

    @Override
    public void returnData() {
        // Reports the wheels' indexes, not their strings; the caller maps them back to its own
        // lists.
        listener.onOptionsSelect(wheelViews[0].getCurrentItem(), wheelViews[1].getCurrentItem(),
                wheelViews[2].getCurrentItem(), null);
    }

    @Override
    protected void onCancel() {
        // Called from the default top bar's cancel button.
        listener.onCancel();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        /**
         * 0 keeps the default top bar; see BasePickerView's constructor.
         */
        private int layoutRes;
        private CustomListener customListener;
        /**
         * These defaults apply when the matching setter is not called.
         */
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        private float lineSpacingMultiplier = 1.6f;
        /**
         * Defaults to 0, the first item.
         */
        private int selectOption;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Replaces the default top bar with this layout; customListener wires its buttons. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType type) {
            dividerType = type;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        /** Index first selected in the first column. */
        public Builder setSelectOptions(int option1) {
            selectOption = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
