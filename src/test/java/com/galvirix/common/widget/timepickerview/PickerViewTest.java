/*
 * Drives the date picker and the options picker under Robolectric. It finds the WheelView
 * instances in the latest dialog's view tree and drags them with synthetic touch events. Each test
 * builds a picker whose listener writes into the picked and cancelled fields, then shows it and
 * turns wheels. It then calls returnData so the listener reports the current choice, which is
 * asserted as a string. Views are gathered depth first, so wheels come in layout order, and the
 * date test takes index 0 as the year and 1 as the month.
 */
package com.galvirix.common.widget.timepickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvirix.common.widget.timepickerview.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewTest {
    /**
     * Built and set up as a field, so each test, which JUnit runs on a new instance, gets its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Written by the listeners: the last returned date as yyyy-MM-dd, or the three option indexes
     * joined by commas.
     */
    private String picked;
    private boolean cancelled;

    /**
     * Calendar months are zero-based, so month here is one-based: day(2019, 11, 20) sets 20
     * November 2019. The time of day stays as the current time.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /**
     * Pre-order walk: a group is added before its children, so the list follows the layout's
     * depth-first order.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<View> shownViews() {
        // Needs a picker to have been shown just before, since it reads the dialog Robolectric saw
        // last; with no dialog this throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        return views;
    }

    private static List<WheelView> wheels() {
        List<WheelView> wheels = new ArrayList<>();
        for (View view : shownViews()) {
            if (view instanceof WheelView) {
                wheels.add((WheelView) view);
            }
        }
        return wheels;
    }

    /** A drag far enough to turn the wheel to its first (dy > 0) or last (dy < 0) item. */
    private static void turn(WheelView wheel, float dy) {
        // All three events share one timestamp, so the drag takes no time, and the move and the up
        // land at the same point, dy below the down.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void monthAndDayFollowTheYearWithinTheRange() {
        // The range runs from 20 November 2019 to 10 February 2020 and starts on 25 December 2019.
        // Only the first three type flags are true, so only year, month and day wheels are shown.
        TimePickerView picker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the chosen date as digits, e.g. 2020-02-10, for a plain string
                // comparison.
                picked = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            }
        }).setRangDate(day(2019, 11, 20), day(2020, 2, 10)).setDate(day(2019, 12, 25))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        picker.show();
        List<WheelView> wheels = wheels();

        turn(wheels.get(0), -1000); // to 2020: December is out of range, so February; the 25th so the 10th
        // Makes the picker report the wheels' current date through onTimeSelect, so picked
        // reflects the turn.
        picker.returnData();
        assertEquals("2020-02-10", picked);
        turn(wheels.get(1), 1000); // to January, where the 10th stays
        picker.returnData();
        assertEquals("2020-01-10", picked);
        turn(wheels.get(0), 1000); // back to 2019: only November and December; the 10th is before the 20th
        picker.returnData();
        assertEquals("2019-11-20", picked);
    }

    @Test
    public void optionsReportTheTurnedRowAndCancel() {
        // Row 1 of the first column is preselected. With null second and third lists, options2 and
        // options3 come back as 0.
        OptionsPickerView picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                picked = options1 + "," + options2 + "," + options3;
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        }).setSelectOptions(1).build();
        // Three items in the first column, so its valid indexes are 0 to 2.
        picker.setNPicker(Arrays.asList("男", "女", "保密"), null, null);
        picker.show();

        // Before any turn, the preselected row comes back as 1,0,0.
        picker.returnData();
        assertEquals("1,0,0", picked);
        // A drag up by 1000 px reaches the last row, index 2 of the three.
        turn(wheels().get(0), -1000);
        picker.returnData();
        assertEquals("2,0,0", picked);

        // Clicks every TextView whose text is 取消. The cancel button is expected to be one of them,
        // and its click reaches onCancel.
        for (View view : shownViews()) {
            if (view instanceof TextView && "取消".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        assertTrue(cancelled);
        // Cancelling also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
