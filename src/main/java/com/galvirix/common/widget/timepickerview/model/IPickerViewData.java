package com.galvirix.common.widget.timepickerview.model;

/**
 * Each item shown in a picker supplies its own display text through this method.
 */
public interface IPickerViewData {
    /**
     * Picker view will show this return String
     */
    String getPickerViewText();
}
