/*
 * Checks the landlord side of the Mine tab, reached by logging in and pressing the switch button.
 * Two landlords are used: one with two contracts, where the contract, tenant and income entries go
 * through a contract chooser, and one with a single contract, where they open the target screen
 * directly; a tenant with no landlord contract gets the empty tenant screen. The income entry
 * itself only shows a toast, so the benefits screen is reached by starting the chooser with its
 * benefits tag by hand.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Landlord services, from the Mine tab switched to the landlord view; the contracts come from 1200. */
public class LandlordJobsTest extends TenantTestCase {

    /**
     * After the switch the button offers switching back to the tenant view, which proves the
     * landlord view is showing.
     */
    private MainActivity landlordTab(String phone) {
        MainActivity main = mineTab(phone);
        click(main, R.id.switch_btn);
        assertTrue(shown(main).contains("切换为租客"));
        return main;
    }

    /** A landlord with two contracts taps the entry, then the second contract in the chooser. */
    private <T extends Activity> T pickSecondContract(int entry, Class<T> screen) {
        // This landlord has two contracts, so each entry goes through the chooser.
        MainActivity main = landlordTab("13900000001");
        click(main, entry);
        LandLordContactActivity chooser = follow(main, LandLordContactActivity.class);
        // The chooser lists the 阳光苑 contract before the 汤臣花园 one, so row 1 picks 汤臣花园.
        assertTrue(shown(chooser).contains("浦东新区阳光苑3号楼801室\n租期:2026-05-01-2031-04-30\n浦东新区汤臣花园5号楼502室"));
        row(chooser, R.id.contact_recycler_view, 1).performClick();
        // The chooser closes itself after a pick.
        assertTrue(chooser.isFinishing());
        return follow(chooser, screen);
    }

    @Test
    public void oneContractOpensTheHouseStraightFrom1204() {
        MainActivity main = landlordTab("13900000002");
        assertEquals(View.GONE, main.findViewById(R.id.mine_sign_ll).getVisibility()); // rents nothing: no sign row
        click(main, R.id.mine_landlord_house);
        // With one contract the house entry opens the house screen without a chooser.
        String house = shown(follow(main, LandlordHouseActivity.class));
        assertTrue(house, house.contains("徐汇区田林新苑2号楼301室\n整租\n户型\n1室1厅1卫\n面积\n北/48平\n楼层\n3层/共6层\n合同期限\n2026-01-01-2030-12-31"));
        assertTrue(house, house.contains("收益\n57200\n上次付款金额\n5200\n上次付款时间\n2026-12-05\n下次付款时间\n2027-01-05"));
    }

    @Test
    public void chosenContractShowsItsDetailFrom1201() {
        String contract = shown(pickSecondContract(R.id.mine_landlord_contact, ContractDetailActivity.class));
        assertTrue(contract, contract.contains("浦东新区汤臣花园5号楼502室\n6500元\n姓名\n赵六"));
        assertTrue(contract, contract.contains("签约时间\n2026-05-01-2031-04-30\n支付方式\n月付"));
    }

    @Test
    public void chosenContractListsItsTenantsFrom1203() {
        String renters = shown(pickSecondContract(R.id.mine_landlord_renter, LandlordRenterActivity.class));
        // Room 502A has one female tenant aged 25; room 502B shows the no-tenant text.
        assertTrue(renters, renters.contains("502A\n租客信息\n女\n李四\n25"));
        assertTrue(renters, renters.contains("502B\n暂无租客"));
    }

    @Test
    public void oneContractOpensItsDetailAndTenantsStraight() {
        MainActivity main = landlordTab("13900000002");
        click(main, R.id.mine_landlord_contact);
        String contract = shown(follow(main, ContractDetailActivity.class));
        assertTrue(contract, contract.contains("徐汇区田林新苑2号楼301室\n5200元\n姓名\n孙七"));
        click(main, R.id.mine_landlord_renter);
        String renters = shown(follow(main, LandlordRenterActivity.class));
        assertTrue(renters, renters.contains("租客信息\n女\n周八\n30"));
    }

    @Test
    public void noLandlordContractOpensTheEmptyScreen() {
        // A tenant with no landlord contracts still reaches the tenant screen, which shows its
        // empty message.
        MainActivity main = landlordTab("13800000001");
        click(main, R.id.mine_landlord_renter);
        assertTrue(shown(follow(main, LandlordRenterActivity.class)).contains("您尚未托管房屋"));
    }

    @Test
    public void incomeEntryOnlyToastsAndTheBuiltScreenShows1202WhenStarted() {
        MainActivity main = landlordTab("13900000001");
        // The income entry only shows a not-ready toast and starts nothing.
        click(main, R.id.mine_landlord_income);
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        // The chooser's landlord_benefits branch, which no menu passes, starts LandlordBenefitsActivity.
        click(main, R.id.mine_landlord_contact);
        // The contact entry's intent is reused with the tag changed to landlord_benefits and
        // started again, so picking row 0 then opens the benefits screen.
        Intent intent = nextStarted(main).putExtra(LandLordContactActivity.EXTRA_FROM_TAG, "landlord_benefits");
        LandLordContactActivity chooser = start(LandLordContactActivity.class, intent);
        row(chooser, R.id.contact_recycler_view, 0).performClick();
        String benefits = shown(follow(chooser, LandlordBenefitsActivity.class));
        // The benefits screen shows the paid and unpaid headings, a total of 25200, and a monthly
        // rent line of 8400.
        assertTrue(benefits, benefits.contains("已打款\n未打款\n25200元"));
        assertTrue(benefits, benefits.contains("2026年12月租金\n8400元"));
    }
}
