/*
 * Drives the tenant's cleaning screens through Robolectric: each test logs a tenant in, opens the
 * cleaning list from the Mine tab and walks from screen to screen with follow, which checks the
 * class of each started intent before starting it. One test books a cleaning, hands the result
 * back to the list, then opens and closes the booking and reads its status timeline. Another shows
 * that the form stops at its first missing field, and a third rates a finished cleaning. Every
 * step depends on the click before it having started the expected activity.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Book a cleaning, track and close it, rate a finished one. */
public class CleaningJobsTest extends TenantTestCase {

    /**
     * Logs in as the first test tenant and taps the Mine tab's mine_prepare row; follow fails if
     * that tap started any other screen.
     */
    private AppointmentCleanListActivity cleanings() {
        MainActivity main = mineTab("13800000001");
        main.findViewById(R.id.mine_prepare).performClick();
        return follow(main, AppointmentCleanListActivity.class);
    }

    private ApplyToCleaningActivity apply(AppointmentCleanListActivity list) {
        // The toolbar's right container is the list's add entry.
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        return follow(list, ApplyToCleaningActivity.class);
    }

    @Test
    public void bookTrackAndCloseCleaning() {
        AppointmentCleanListActivity list = cleanings();
        ApplyToCleaningActivity apply = apply(list);
        click(apply, R.id.rl_apply_to_clean_project);
        pick(1); // 深度保洁
        click(apply, R.id.rl_apply_to_clean_time);
        pick(0);
        ((EditText) apply.findViewById(R.id.et_apply_to_clean_remark)).setText("厨房油烟重");
        click(apply, R.id.tv_apply_to_clean_submit);
        // The submit reply must arrive before the confirm dialog can be looked up.
        settle();
        tap(dialog().getWindow().getDecorView(), "确定");
        assertTrue(apply.isFinishing());
        // The list gets result code 1 back, as it would after the apply screen finishes, and
        // settle lets the reload it triggers finish before the text is read.
        Shadows.shadowOf(list).receiveResult(apply.getIntent(), 1, null);
        settle();
        // (?s) lets .* cross line breaks; the new deep cleaning row, still pending, must come
        // before the older daily cleaning, so row 0 below is the booking just made.
        assertTrue(shown(list), shown(list).matches("(?s).*８０１室\n深度保洁\n待处理.*日常保洁.*"));

        row(list, R.id.rv_appointment_clean, 0).performClick();
        AppointmentCleanDetailActivity detail = follow(list, AppointmentCleanDetailActivity.class);
        assertTrue(shown(detail).contains("厨房油烟重"));
        click(detail, R.id.tv_clean_detail_close);
        // btn_sure is the confirm button of the close dialog.
        dialog().findViewById(R.id.btn_sure).performClick();
        settle();
        assertEquals("已关闭", ((TextView) detail.findViewById(R.id.tv_clean_detail_status)).getText().toString());
        click(detail, R.id.rl_clean_detail_status);
        AppointmentCleanStatusActivity status = follow(detail, AppointmentCleanStatusActivity.class);
        assertTrue(shown(status).matches("(?s).*保洁申请已提交.*已关闭.*"));
    }

    @Test
    public void cleaningNeedsProjectAndTime() {
        ApplyToCleaningActivity apply = apply(cleanings());
        // Holds the latest dialog so the assertSame at the end proves that neither failed submit
        // opened a new one.
        android.app.Dialog before = dialog();
        click(apply, R.id.tv_apply_to_clean_submit);
        assertEquals("请选择保洁项目", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.rl_apply_to_clean_project);
        pick(0);
        click(apply, R.id.tv_apply_to_clean_submit);
        assertEquals("请选择保洁时间", ShadowToast.getTextOfLatestToast());
        settle();
        assertSame(before, dialog());
    }

    @Test
    public void rateFinishedCleaning() {
        AppointmentCleanListActivity list = cleanings();
        // The rating button sits inside the row; tapping the row itself would open the detail
        // screen, as in the booking test.
        row(list, R.id.rv_appointment_clean, 0).findViewById(R.id.tv_clean_evaluation).performClick();
        AppointmentCleanEvaluationActivity rate = follow(list, AppointmentCleanEvaluationActivity.class);
        assertTrue(shown(rate).contains("日常保洁"));
        ((EditText) rate.findViewById(R.id.et_clean_input_evaluate)).setText("打扫得很干净");
        click(rate, R.id.bt_clean_submit_evaluate);
        settle();
        assertEquals("感谢您的评价～", ShadowToast.getTextOfLatestToast());
        // After the thanks toast the same screen shows the entered text.
        assertTrue(shown(rate), shown(rate).contains("打扫得很干净"));
    }
}
