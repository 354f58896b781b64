/*
 * Covers the tenant's complaint screens for a tenant with two contracts, so each visit goes Mine
 * tab → contract chooser → complaint list. One test files a complaint with a type, text and photo
 * on the first contract, returns the result to the list, then opens the detail, withdraws it and
 * reads the new status and its timeline. The other shows the form's checks in order and that the
 * ended second contract blocks the add entry with a toast. The list is reached through complaints,
 * which checks the chooser's contents before picking a row.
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

/** Complain, track and withdraw a complaint; tenants with several contracts choose one first. */
public class ComplaintJobsTest extends TenantTestCase {

    /** Mine → 在线投诉 for the tenant with two contracts → the chooser → the contract in the row. */
    private ComplaintListActivity complaints(int contract) {
        // This tenant has two contracts, so the Mine entry opens the chooser rather than the list.
        MainActivity main = mineTab("13800000002");
        main.findViewById(R.id.mine_online_complaint).performClick();
        ContactActivity choose = follow(main, ContactActivity.class);
        // The houses must appear in this order, which makes row 0 the 汤臣花园 contract and row 1 the
        // 田林新苑 contract.
        assertTrue(shown(choose).matches("(?s)选择合同\n请选择您要投诉的房源合同\n.*汤臣花园.*田林新苑.*"));
        row(choose, R.id.contact_recycler_view, contract).performClick();
        // The chooser closes itself once a contract is picked.
        assertTrue(choose.isFinishing());
        return follow(choose, ComplaintListActivity.class);
    }

    @Test
    public void complainTrackAndWithdraw() throws Exception {
        ComplaintListActivity list = complaints(0);
        // The first contract starts with no complaints, so the one filed here becomes row 0.
        assertTrue(shown(list).contains("暂无投诉记录"));
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        AddComplaintActivity add = follow(list, AddComplaintActivity.class);
        click(add, R.id.complaint_type_ll);
        pick(1); // 维修质量
        ((EditText) add.findViewById(R.id.complaint_description)).setText("维修后仍然漏水");
        // The form also gets one picture, attached through the picker, before it is sent.
        addPhoto(add, R.id.add_complaint);
        click(add, R.id.tv_upload_complaint);
        settle();
        assertEquals("您的投诉已提交成功！", ShadowToast.getTextOfLatestToast());
        // Result code 1 is what the list receives on the next line.
        assertEquals(1, Shadows.shadowOf(add).getResultCode());
        Shadows.shadowOf(list).receiveResult(add.getIntent(), 1, null);
        settle();
        assertTrue(shown(list).contains("浦东新区汤臣花园5号楼502室A\n维修质量"));

        // The click goes to the content view inside the row, which opens the detail.
        row(list, R.id.complaint_recycler_view, 0).findViewById(R.id.complaint_item_content).performClick();
        ComplaintDetailActivity detail = follow(list, ComplaintDetailActivity.class);
        assertTrue(shown(detail).contains("维修后仍然漏水"));
        assertEquals("维修质量", ((TextView) detail.findViewById(R.id.complaint_type_content)).getText().toString());
        assertEquals("撤销投诉", ((TextView) detail.findViewById(R.id.tv_upload_complaint)).getText().toString());
        click(detail, R.id.tv_upload_complaint);
        // The dialog's withdraw button is found by its text within the dialog's window.
        tap(dialog().getWindow().getDecorView(), "撤销");
        settle();
        // The detail screen closes after the withdrawal; the list is then given the result so it
        // reloads, and the reopened detail shows the new state.
        assertTrue(detail.isFinishing());
        Shadows.shadowOf(list).receiveResult(detail.getIntent(), 1, null);
        settle();
        row(list, R.id.complaint_recycler_view, 0).findViewById(R.id.complaint_item_content).performClick();
        detail = follow(list, ComplaintDetailActivity.class);
        assertEquals("已撤销", ((TextView) detail.findViewById(R.id.tv_upload_complaint)).getText().toString());
        click(detail, R.id.complaint_detail_ll);
        ComplaintStateActivity state = follow(detail, ComplaintStateActivity.class);
        assertTrue(shown(state).matches("(?s).*投诉已提交，等待处理.*已撤销.*"));
    }

    @Test
    public void complaintNeedsTypeTextAndLiveContract() {
        ComplaintListActivity list = complaints(0);
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        AddComplaintActivity add = follow(list, AddComplaintActivity.class);
        // With nothing chosen, the type is asked for first; once a type is picked, the missing
        // text is asked for next.
        click(add, R.id.tv_upload_complaint);
        assertEquals("请选择投诉项目", ShadowToast.getTextOfLatestToast());
        click(add, R.id.complaint_type_ll);
        pick(0);
        click(add, R.id.tv_upload_complaint);
        assertEquals("请输入您的投诉诉求", ShadowToast.getTextOfLatestToast());
        // Neither failed submit closes the form.
        assertFalse(add.isFinishing());

        // A second login and chooser pass opens the list for the other contract.
        list = complaints(1); // the ended contract (status 3)
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        assertEquals("当前合同已失效，暂不可发起投诉", ShadowToast.getTextOfLatestToast());
        // The add tap on this list only shows the toast and starts no screen.
        assertNull(nextStarted(list));
    }
}
