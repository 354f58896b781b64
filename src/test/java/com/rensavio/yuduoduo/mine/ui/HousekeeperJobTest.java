/*
 * Checks the Mine tab's housekeeper entry for two tenants: one with a single contract lands
 * straight on the housekeeper screen, the other with two contracts goes through a contract chooser
 * first. On the housekeeper screen the test calls through the phone dialog, rates by touching the
 * star bar and writing a comment, then leaves and re-enters to see the saved rating shown.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Call or rate my housekeeper. */
public class HousekeeperJobTest extends TenantTestCase {

    @Test
    public void callRateAndViewRating() {
        MainActivity main = mineTab("13800000001");
        main.findViewById(R.id.mine_housekeeper).performClick();
        MyHousekeeperActivity keeper = follow(main, MyHousekeeperActivity.class);
        assertTrue(shown(keeper).contains("浦东新区阳光苑3号楼801室"));
        assertTrue(shown(keeper).contains("王敏"));

        // The call button first shows a dialog holding the housekeeper's number.
        click(keeper, R.id.tv_call_housekeeper);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("13700000001"));
        dialog().findViewById(R.id.dialog_servicephone_call_btn).performClick();
        Intent dial = nextStarted(keeper);
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        // With density 1 a step is 32 px, so x = 2.5 × 32 = 80 lands in the third slot (64–96 px),
        // a rating the later check reads back as 一般.
        float step = 32 * keeper.getResources().getDisplayMetrics().density; // a star and its gap
        keeper.findViewById(R.id.rb_star).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2.5f * step, 5, 0));
        ((EditText) keeper.findViewById(R.id.et_input_evaluate)).setText("回复太慢");
        click(keeper, R.id.bt_submit_evaluate);
        settle();
        assertEquals("感谢您的评价～", ShadowToast.getTextOfLatestToast());

        // Switching tabs away and back makes the Mine tab reload, and settle waits for that before
        // the entry is used again.
        main.findViewById(R.id.rb_tab1).performClick(); // back to Mine: the contracts are asked again
        main.findViewById(R.id.rb_tab4).performClick();
        settle();
        main.findViewById(R.id.mine_housekeeper).performClick();
        keeper = follow(main, MyHousekeeperActivity.class);
        assertTrue(shown(keeper), shown(keeper).contains("服务满意度\n一般\n评价：回复太慢"));
    }

    @Test
    public void severalContractsChooseFirst() {
        MainActivity main = mineTab("13800000002");
        main.findViewById(R.id.mine_housekeeper).performClick();
        // With two contracts the entry opens the chooser instead of the housekeeper screen.
        RatingContractListActivity choose = follow(main, RatingContractListActivity.class);
        // Row 1 is the 田林新苑 contract, whose house and housekeeper the checks below expect.
        row(choose, R.id.rv_rating_contract_list, 1).performClick();
        assertTrue(choose.isFinishing());
        MyHousekeeperActivity keeper = follow(choose, MyHousekeeperActivity.class);
        assertTrue(shown(keeper).contains("徐汇区田林新苑2号楼301室A"));
        assertTrue(shown(keeper).contains("李强"));
    }
}
