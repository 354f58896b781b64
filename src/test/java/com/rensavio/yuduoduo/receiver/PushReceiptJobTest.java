package com.rensavio.yuduoduo.receiver;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.CollectEditHouse;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.message.MessageTestCase;
import com.rensavio.yuduoduo.network.HttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J3: JPush intents sent to the app's own receiver (YddReceiver), as the push service sends them. */
public class PushReceiptJobTest extends MessageTestCase {

    private static void push(Application app, String action, String extra) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        settle();
    }

    @Test
    public void billNotificationRaisesBadgeReloadsMessagesAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        login("13800000001");
        MainActivity main = messagesTab();
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.jpush_no_txt).getParent()).getChildAt(1);
        assertEquals("", badge.getText().toString());
        // the only favourite goes away on the server; only a reload of the Messages tab shows it
        Fetch<CollectEditHouseRes> favourites = new Fetch<CollectEditHouseRes>() {};
        HttpRequest.getDefault().getCollectHouseList(app, 1, 10, favourites);
        settle();
        String id = String.valueOf(((CollectEditHouse) favourites.result.getHcList().get(0)).getId());
        HttpRequest.getDefault().deleteCollectHouse(app, id, new Fetch<String>() {});
        settle();

        push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"PushType\":\"1\"}");

        assertEquals(1, AccountManager.getInstance().getBillCount());
        assertEquals("1", badge.getText().toString());
        assertTrue(texts(main.findViewById(R.id.fl_container)).contains("您当前暂无收藏的房源信息"));

        push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"PushType\":\"1\"}");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
    }

    @Test
    public void notificationWithoutPushTypeCountsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = messagesTab();

        push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"HouseId\":\"3\"}");

        assertEquals(0, AccountManager.getInstance().getBillCount() + AccountManager.getInstance().getRecomHouseCount()
                + AccountManager.getInstance().getEventsCount());
        assertEquals("", ((TextView) ((ViewGroup) main.findViewById(R.id.jpush_no_txt).getParent()).getChildAt(1)).getText().toString());
    }
}
