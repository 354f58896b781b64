/*
 * Drives the app's push receiver under Robolectric by broadcasting JPush-style intents to the
 * app's own package, then checks what the user would see. Each test logs in and opens the Messages
 * tab through mainTab(R.id.rb_tab3). dropOnlyFavourite then changes the server's data, so the
 * empty-favourites text can only appear if the receiver reloaded that tab. launcherWithBadges has
 * to run before any push so that badge broadcasts have a home screen to resolve to. launcherBadge
 * reads the count back from the broadcasts that were sent.
 */
package com.rensavio.yuduoduo.receiver;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.CollectEditHouse;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.network.HttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** JPush intents sent to the app's own receiver (YddReceiver), as the push service sends them. */
public class PushReceiptJobTest extends AppTestCase {

    private static void push(Application app, String action, String extra) {
        // setPackage limits delivery to this app's receivers, and the JSON payload travels under
        // the "cn.jpush.android.EXTRA" key. settle() runs before returning because every caller
        // asserts straight after push.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        settle();
    }

    /** A home screen that takes ShortcutBadger's default badge broadcast. */
    private static void launcherWithBadges(Application app) {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        // The same fake home activity is registered both as the HOME launcher and as a handler of
        // BADGE_COUNT_UPDATE, so a badge broadcast finds a matching receiver.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), home);
    }

    private static int launcherBadge(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from the newest broadcast back, so the latest count wins: if counts 0 and then 1
        // were sent, it returns 1. The result is -1 when no badge broadcast was sent or when one
        // lacks badge_count.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("badge_count", -1);
        }
        return -1;
    }

    /** The user's only favourite goes away on the server: only a reload of the Messages tab shows it. */
    private static void dropOnlyFavourite(Application app) {
        // The empty braces make an anonymous subclass, whose generic superclass keeps
        // CollectEditHouseRes readable through reflection at run time.
        Fetch<CollectEditHouseRes> favourites = new Fetch<CollectEditHouseRes>() {};
        HttpRequest.getDefault().getCollectHouseList(app, 1, 10, favourites);
        settle();
        // This assumes the first page holds at least one favourite; get(0) throws on an empty
        // list.
        String id = String.valueOf(((CollectEditHouse) favourites.result.getHcList().get(0)).getId());
        HttpRequest.getDefault().deleteCollectHouse(app, id, new Fetch<String>() {});
        settle();
    }

    @Test
    public void billNotificationRaisesBadgesReloadsMessagesAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        launcherWithBadges(app);
        loginAs("13800000001", "abc12345");
        MainActivity main = mainTab(R.id.rb_tab3);
        // The in-app badge is the second child of the parent of jpush_no_txt, and before any push
        // its text is empty.
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.jpush_no_txt).getParent()).getChildAt(1);
        assertEquals("", badge.getText().toString());
        // The favourite is removed after the tab has rendered, so the content still on screen is
        // stale until something reloads it.
        dropOnlyFavourite(app);

        push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"PushType\":\"1\"}");

        // One bill notification gives a count of 1, the in-app badge shows "1" and the launcher
        // badge is 1. The empty-favourites text proves that the Messages tab was fetched again.
        assertEquals(1, AccountManager.getInstance().getBillCount());
        assertEquals("1", badge.getText().toString());
        assertEquals(1, launcherBadge(app));
        assertTrue(texts(main.findViewById(R.id.fl_container)).contains("您当前暂无收藏的房源信息"));

        push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"PushType\":\"1\"}");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the started intent fails this
        // assertion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
    }

    @Test
    public void notificationWithoutExtrasStillOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty extra string stands in for a payload with no JSON; opening the notification
        // must still start MainActivity.
        push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void customMessageReloadsMessagesWithoutCounting() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800000001", "abc12345");
        MainActivity main = mainTab(R.id.rb_tab3);
        dropOnlyFavourite(app);

        // A custom message with the same PushType reloads the tab but leaves the bill count at 0
        // and the badge text empty.
        push(app, "cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"PushType\":\"1\"}");

        assertTrue(texts(main.findViewById(R.id.fl_container)).contains("您当前暂无收藏的房源信息"));
        assertEquals(0, AccountManager.getInstance().getBillCount());
        assertEquals("", ((TextView) ((ViewGroup) main.findViewById(R.id.jpush_no_txt).getParent()).getChildAt(1)).getText().toString());
    }
}
