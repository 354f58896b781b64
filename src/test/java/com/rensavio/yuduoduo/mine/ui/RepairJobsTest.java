/*
 * Covers the tenant's repair screens: the list opened from the Mine tab, the add form with its
 * four pickers, the detail page with its close action, the status timeline and the rating screen.
 * The add form has to be filled in order: area, then type, then item, then time, and the text and
 * time are checked on submit. Besides the screens, two tests read the server directly through
 * HttpRequest with a Fetch callback and settle, to count the repairs and to check the saved rating
 * field by field.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Report a repair, track and cancel it, rate a finished one. */
public class RepairJobsTest extends TenantTestCase {

    /**
     * Logs in as the first test tenant, whose list already holds a finished repair.
     */
    private RepairListActivity repairs() {
        MainActivity main = mineTab("13800000001");
        main.findViewById(R.id.mine_online_repaire).performClick();
        return follow(main, RepairListActivity.class);
    }

    @Test
    public void reportTrackAndCancelRepair() throws Exception {
        RepairListActivity list = repairs();
        // The seeded repair is finished, which is what the rating test relies on.
        assertTrue(shown(list).contains("卫生间-水路-漏水\n已完成"));
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        AddRepairActivity add = follow(list, AddRepairActivity.class);
        assertTrue(shown(add).contains("浦东新区阳光苑3号楼801室"));
        assertTrue(shown(add).contains("报修区域\n报修类型\n报修项目\n预约时间")); // the rows in the order they pick
        // On this form the complaint_type_ll row picks the area, and the repair_type_area_ll row
        // picks the type.
        click(add, R.id.complaint_type_ll);
        pick(0); // 卧室
        click(add, R.id.repair_type_area_ll);
        pick(1); // 电器
        click(add, R.id.repair_type_ll);
        pick(0); // 空调不制冷
        click(add, R.id.repair_time_ll);
        pick(1); // the day after tomorrow, 09:00-12:00
        ((EditText) add.findViewById(R.id.complaint_description)).setText("空调不出冷风");
        addPhoto(add, R.id.add_complaint);
        click(add, R.id.tv_upload_complaint);
        settle();
        // A success dialog replaces the toast used by the complaint form; its 确定 button sets
        // result code 1 for the list.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("报修预约申请已提交成功"));
        tap(dialog().getWindow().getDecorView(), "确定");
        assertEquals(1, Shadows.shadowOf(add).getResultCode());
        Shadows.shadowOf(list).receiveResult(add.getIntent(), 1, null);
        settle();
        // The list text starts with the toolbar and the refresh labels, so the new pending repair
        // must be the first row.
        assertTrue(shown(list).startsWith("报修记录\n新增报修\n下拉刷新\n上拉加载更多\n浦东新区阳光苑3号楼801室\n卧室-电器-空调不制冷\n待处理"));

        row(list, R.id.repair_recycler_view, 0).findViewById(R.id.complaint_item_content).performClick();
        RepairDetailActivity detail = follow(list, RepairDetailActivity.class);
        assertTrue(shown(detail).contains("空调不出冷风"));
        // The detail shows exactly one image, the picture attached on the form.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.complaint_img_recy)).getAdapter().getItemCount());
        assertEquals("", texts(row(detail, R.id.complaint_img_recy, 0))); // the photo alone
        assertEquals("关闭报修", ((android.widget.TextView) detail.findViewById(R.id.tv_upload_complaint)).getText().toString());
        click(detail, R.id.tv_upload_complaint);
        // btn_sure confirms the close dialog, after which the detail screen closes itself.
        dialog().findViewById(R.id.btn_sure).performClick();
        settle();
        assertTrue(detail.isFinishing());
        // Returning the result makes the list reload, so the reopened row shows the closed state.
        Shadows.shadowOf(list).receiveResult(detail.getIntent(), 1, null);
        settle();
        row(list, R.id.repair_recycler_view, 0).findViewById(R.id.complaint_item_content).performClick();
        detail = follow(list, RepairDetailActivity.class);
        assertEquals("已关闭", ((android.widget.TextView) detail.findViewById(R.id.tv_upload_complaint)).getText().toString());
        click(detail, R.id.complaint_detail_ll);
        RepairStateActivity state = follow(detail, RepairStateActivity.class);
        // The timeline lists the submitted step before the closed one.
        assertTrue(shown(state).matches("(?s).*报修已提交，等待处理.*已关闭.*"));
    }

    @Test
    public void repairWithoutTypeOrTextIsNotSent() {
        // follow reads the add screen from the list that repairsAdd opened.
        AddRepairActivity add = follow(repairsAdd(), AddRepairActivity.class);
        click(add, R.id.tv_upload_complaint);
        assertEquals("请选择报修区域", ShadowToast.getTextOfLatestToast());
        click(add, R.id.repair_type_area_ll);
        // Before an area is chosen, the type row only repeats the area prompt.
        assertEquals("请选择报修区域", ShadowToast.getTextOfLatestToast());
        click(add, R.id.complaint_type_ll);
        pick(1);
        click(add, R.id.repair_type_area_ll);
        pick(0);
        click(add, R.id.repair_type_ll);
        pick(1);
        click(add, R.id.tv_upload_complaint);
        // With the three pickers set, the missing text is asked for, then the missing time.
        assertEquals("请输入您的报修请求", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.complaint_description)).setText("漏水");
        click(add, R.id.tv_upload_complaint);
        assertEquals("请输入您的预约维修时间", ShadowToast.getTextOfLatestToast());
        settle();
        // A count of 1 means none of the failed submits added a repair to the list.
        assertEquals(1, repairCount());
    }

    private RepairListActivity repairsAdd() {
        RepairListActivity list = repairs();
        list.findViewById(R.id.common_toolbar_right_container).performClick();
        return list;
    }

    private int repairCount() {
        // The Fetch receives the list reply; settle lets it arrive before result is read.
        Fetch<RepairRes> repairs = new Fetch<RepairRes>() {};
        HttpRequest.getDefault().getRepairList(RuntimeEnvironment.getApplication(), 0, 10, 1001, repairs);
        settle();
        return repairs.result.getCount();
    }

    @Test
    public void noContractOpensEmptyListWithoutAdd() {
        MainActivity main = mineTab("13900000001"); // 1052 has no contract for this user
        main.findViewById(R.id.mine_online_repaire).performClick();
        RepairListActivity list = follow(main, RepairListActivity.class);
        // The whole screen text shows no rows and no add label, unlike the list with a contract.
        assertEquals("报修记录\n您还没有入住\n下拉刷新\n上拉加载更多\n", shown(list));
    }

    /**
     * The raw OnRequestCallback cast below needs these warnings suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void rateFinishedRepair() {
        RepairListActivity list = repairs();
        row(list, R.id.repair_recycler_view, 0).findViewById(R.id.tv_repair_evaluation).performClick();
        RepairEvaluationActivity rate = follow(list, RepairEvaluationActivity.class);
        assertTrue(shown(rate).contains("卫生间-水路-漏水\n请对我的服务作评价"));
        float step = 32 * rate.getResources().getDisplayMetrics().density; // a star and its gap
        // Action 0 is ACTION_DOWN; with density 1, x = 3.5 × 32 = 112 falls in the fourth slot
        // (96–128 px), and the server later records Score 4.
        rate.findViewById(R.id.rb_repair_evaluation_star).onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 3.5f * step, 5, 0));
        ((EditText) rate.findViewById(R.id.et_input_repair_evaluate)).setText("师傅很专业");
        click(rate, R.id.bt_repair_submit_evaluate);
        settle();
        assertEquals("感谢您的评价～", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(rate).contains("服务满意度\n满意\n评价：师傅很专业"));
        // 1045 got each value under its own key
        Fetch<JsonObject> saved = new Fetch<JsonObject>() {};
        // Reads back the rating saved for repair 1; the raw cast lets the JsonObject Fetch be
        // passed as the callback.
        HttpRequest.getDefault().getRepairEvaluationDetail(rate, "1", (OnRequestCallback) saved);
        settle();
        assertEquals("1001", saved.result.get("ContactID").getAsString());
        assertEquals("浦东新区阳光苑3号楼801室", saved.result.get("HouseAddress").getAsString());
        // Score holds the star count and Evaluate the matching label 满意; the typed comment is not
        // checked here.
        assertEquals("4", saved.result.get("Score").getAsString());
        assertEquals("满意", saved.result.get("Evaluate").getAsString());
        assertEquals("1", saved.result.get("RepairID").getAsString());
    }
}
