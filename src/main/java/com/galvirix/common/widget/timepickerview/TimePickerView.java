package com.galvirix.common.widget.timepickerview;

import android.content.Context;
import android.view.View;

import com.galvirix.common.widget.timepickerview.lib.WheelView;
import com.galvirix.common.widget.timepickerview.listener.CustomListener;
import com.galvirix.common.widget.timepickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Date and time picker: wheels for year, month, day, hour, minute and second (setType chooses
 * which are shown). The months offered depend on the year and the days on the year and month, all
 * kept within the range of setRangDate (1900 to 2100 when it is not called); when a turn of the
 * year or month wheel leaves the chosen month or day outside, it moves to the nearest one inside.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final WheelView second;
    /** Value of the first item of the month and day wheels. */
    private int monthMin;
    private int dayMin;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, 0xFF057DFF, 0xFF057DFF);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        WheelView[] wheels = new WheelView[6];
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(builder.lineSpacingMultiplier, WheelView.DividerType.FILL, 0xFFD5D5D5);
            wheels[i].setLabel(labels[i], builder.centerLabel);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        year = wheels[0];
        month = wheels[1];
        day = wheels[2];
        hour = wheels[3];
        minute = wheels[4];
        second = wheels[5];

        Calendar date = builder.date;
        setRange(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        monthMin = 1;
        setRange(month, 1, 12, date.get(Calendar.MONTH) + 1);
        dayMin = 1;
        setRange(day, 1, 31, date.get(Calendar.DAY_OF_MONTH));
        setRange(hour, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(minute, 0, 59, date.get(Calendar.MINUTE));
        setRange(second, 0, 59, date.get(Calendar.SECOND));
        relink();
        OnItemSelectedListener relinkOnSelect = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                relink();
            }
        };
        year.setOnItemSelectedListener(relinkOnSelect);
        month.setOnItemSelectedListener(relinkOnSelect);
    }

    /** Fits the month and day wheels to the chosen year (and month) and to the range. */
    private void relink() {
        int y = start.get(Calendar.YEAR) + year.getCurrentItem();
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        int monthFrom = startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int monthTo = endYear ? end.get(Calendar.MONTH) + 1 : 12;
        int m = setRange(month, monthFrom, monthTo, monthMin + month.getCurrentItem());
        monthMin = monthFrom;

        Calendar days = Calendar.getInstance();
        days.clear();
        days.set(y, m - 1, 1);
        int dayFrom = startYear && m == monthFrom ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dayTo = endYear && m == monthTo ? end.get(Calendar.DAY_OF_MONTH) : days.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, dayFrom, dayTo, dayMin + day.getCurrentItem());
        dayMin = dayFrom;
    }

    /** Shows the numbers from..to and selects value (moved into that span); returns the value selected. */
    private static int setRange(WheelView wheel, int from, int to, int value) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(String.valueOf(v));
        }
        int selected = Math.max(from, Math.min(to, value));
        wheel.setItems(items);
        wheel.setCurrentItem(selected - from);
        return selected;
    }

    @Override
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(start.get(Calendar.YEAR) + year.getCurrentItem(), monthMin + month.getCurrentItem() - 1,
                dayMin + day.getCurrentItem(), hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
        listener.onTimeSelect(date.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar start = new GregorianCalendar(1900, 0, 1);
        private Calendar end = new GregorianCalendar(2100, 11, 31);
        private Calendar date = Calendar.getInstance();
        private float lineSpacingMultiplier = 1.6f;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Replaces the default top bar with this layout; customListener wires its buttons. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Which wheels are shown: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        /** The date first selected. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        /** true: the unit label only on the middle item; false: on every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
