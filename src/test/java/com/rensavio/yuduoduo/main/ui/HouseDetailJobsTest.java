/*
 * Tests the house detail web screen: opening it with a house card's extras, the URL its WebView
 * loads, its JS bridge handlers, the share dialog, and the rental and flatmate forms it leads to.
 * Listing data, view records and logins come from the stub server that AppTestCase starts for each
 * test. The page helper plays the page's side of the bridge by handing the bridge object the JSON
 * message a page would post, then settles so the handler and any replies run. Started screens are
 * read with nextStarted and, where their result matters, answered with returnResult or
 * receiveResult.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.rensavio.yuduoduo.search.ui.FindHouseJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The H5 house detail page, its JS bridge, the share button and the rental form. */
public class HouseDetailJobsTest extends AppTestCase {

    /** Opens 阳光苑's room 11 with the extras a house card's HouseDetailWebActivity.start gives. */
    public static HouseDetailWebActivity open() {
        // House id 1, room id 11 and a rent of 7650 as a string. The title and the loaded URL
        // below are built from these.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), HouseDetailWebActivity.class)
                .putExtra("house_id", 1).putExtra("room_id", 11).putExtra("rental", "7650");
        // start settles after setup, so the server's replies have arrived before any assertion.
        return start(HouseDetailWebActivity.class, card);
    }

    private static String pageUrl(HouseDetailWebActivity detail) {
        // The URL last given to the shadowed WebView to load, or null when it loaded none.
        return Shadows.shadowOf((WebView) detail.findViewById(R.id.cwv_house_detail)).getLastLoadedUrl();
    }

    /** The page calls a bridge handler: WebViewJavascriptBridge.callHandler(name, data) sends this message to the bridge's Java object. */
    public static void page(HouseDetailWebActivity detail, String handler, Object data) throws Exception {
        // The object registered under the name WVJBInterface; if none was registered this is null
        // and the next line throws.
        Object bridge = Shadows.shadowOf((WebView) detail.findViewById(R.id.cwv_house_detail)).getJavascriptInterface("WVJBInterface");
        // Reflection is used because the bridge's class is not referenced here; setAccessible
        // covers a class that is not public.
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // org.json drops a key whose value is null, so the checkLogin and rent messages carry no
        // data key at all; the callbackId is always js_1.
        send.invoke(bridge, new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "js_1").toString());
        settle();
    }

    private static void returnResult(HouseDetailWebActivity detail, Intent started, int code) {
        // Delivers the result as if the started screen had finished with the code and no data. 0
        // is Activity.RESULT_CANCELED.
        Shadows.shadowOf(detail).receiveResult(started, code, null);
        settle();
    }

    @Test
    public void offlineDetailClosesOnBack() {
        // With no active network the app sees no connection and loads no page, which the null URL
        // then confirms.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        HouseDetailWebActivity detail = open();
        assertNull(pageUrl(detail));
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void openingAHouseLoadsItsPageAndRecordsTheView() {
        HouseDetailWebActivity detail = open();
        // With no user logged in, openid and phone are empty. hid carries the room id 11 and
        // houseid the house id 1.
        assertEquals("https://wap.rental.example/#/appDetails?hid=11&houseid=1&openid=&phone=&tag=app", pageUrl(detail));
        // The title is the card's rental extra with 元/月 appended.
        assertEquals("7650元/月", ((TextView) detail.findViewById(R.id.tv_web_house_detail_title)).getText().toString());
        // The server keeps one record per viewed house. The price comes from the extra, the
        // district and business-area names from the house's server data, and the field busiessName
        // is read as spelled.
        JsonArray viewed = server.viewed();
        assertEquals(1, viewed.size());
        JsonObject record = viewed.get(0).getAsJsonObject();
        assertEquals("11", record.get("roomId").getAsString());
        assertEquals("7650", record.get("price").getAsString());
        assertEquals("浦东新区", record.get("districtName").getAsString());
        assertEquals("陆家嘴", record.get("busiessName").getAsString());
    }

    @Test
    public void shareButtonSharesTheHousesTitlePriceAndPicture() {
        HouseDetailWebActivity detail = open();
        detail.findViewById(R.id.iv_web_house_detail_share).performClick();
        settle();
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // 微信
        settle();
        // Title, description and picture come from the house's server data, with a rent of 8500,
        // not from the card's 7650 extra.
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("整租 · 阳光苑 2室1厅1卫  租金:8500元/月", shared.getMedia().getTitle());
        assertEquals("阳光苑  2室1厅1卫  65㎡", shared.getMedia().getDescription());
        // The thumbnail URL is the server base URL with its /API/ segment replaced by
        // /files/h1.png.
        assertEquals(server.baseUrl().replace("/API/", "/files/h1.png"), shared.getMedia().getThumbImage().toUrl());
        assertEquals("https://wap.rental.example/#/details?hid=11&houseid=1", shared.getMedia().toUrl());
    }

    @Test
    public void checkLoginSendsAGuestToLoginAndReloadsThePageForTheUser() throws Exception {
        HouseDetailWebActivity detail = open();
        // A guest calling checkLogin is sent to LoginActivity.
        page(detail, "checkLogin", null);
        Intent login = nextStarted(detail);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // loginAs stores the user before the login screen's result is returned. The page then
        // reloads with the user's openid, oid1x followed by digits, and the URL itself is the
        // failure message.
        loginAs("13800000001", "abc12345");
        returnResult(detail, login, 0);
        assertTrue(pageUrl(detail), pageUrl(detail).matches(".*appDetails\\?hid=11&houseid=1&openid=oid1x\\d+&.*"));
        page(detail, "checkLogin", null);
        assertNull(nextStarted(detail)); // logged in: the page goes on by itself
    }

    @Test
    public void openPageAndCallReachThePageAndDialer() throws Exception {
        HouseDetailWebActivity detail = open();
        // openPage's data carries a title, a url and an empty extras string. The url and title
        // reach the web screen as webview_url and webview_title.
        page(detail, "openPage", new JSONObject().put("title", "看房须知").put("url", "https://wap.rental.example/#/notice").put("extras", ""));
        Intent web = nextStarted(detail);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://wap.rental.example/#/notice", web.getStringExtra("webview_url"));
        assertEquals("看房须知", web.getStringExtra("webview_title"));

        // callPhone's data is the bare number. It becomes a tel: URI in an ACTION_DIAL intent,
        // which opens the dialer without placing a call.
        page(detail, "callPhone", "13700000001");
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void rentOpensTheTenantFormWhereAFlatmateIsAdded() throws Exception {
        HouseDetailWebActivity detail = open();
        page(detail, "rent", null);
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName()); // a guest logs in first

        loginAs("13800000001", "abc12345");
        page(detail, "rent", null);
        // Once logged in, rent starts RentalActivity. Its title, type and price come from the
        // server, and 8500.0 shows the price as a double.
        RentalActivity rental = start(RentalActivity.class, nextStarted(detail));
        assertEquals("阳光苑", ((TextView) rental.findViewById(R.id.rental_house_title)).getText().toString());
        assertEquals("整租", ((TextView) rental.findViewById(R.id.rental_house_type)).getText().toString());
        assertEquals("8500.0元", ((TextView) rental.findViewById(R.id.rental_price)).getText().toString());

        // The companion button starts AddCompanionActivity, whose result is handed back at the
        // end.
        rental.findViewById(R.id.rental_companion).performClick();
        Intent add = nextStarted(rental);
        AddCompanionActivity companion = start(AddCompanionActivity.class, add);
        // Submitting with empty fields fails first on the missing name, shown as a toast.
        companion.findViewById(R.id.tenant_registration_submit).performClick();
        assertEquals("请输入同住人姓名", ShadowToast.getTextOfLatestToast());
        // Runs posted work after the rejected submit, so the clicks that follow are accepted.
        settle();
        ((EditText) companion.findViewById(R.id.tenant_name)).setText("王小明");
        ((EditText) companion.findViewById(R.id.tenant_phone)).setText("13912345678");
        companion.findViewById(R.id.tenant_registration_sex_group).performClick();
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the first gender, 女
        ((EditText) companion.findViewById(R.id.tenant_card_number)).setText("310101199001011248");
        settle();
        // With name, phone, gender and ID number filled in, submitting finishes the screen with a
        // result.
        companion.findViewById(R.id.tenant_registration_submit).performClick();
        settle(); // lets ButterKnife's click debouncing turn clicks on again
        assertTrue(companion.isFinishing());

        // Passes the companion screen's result code and intent to the rental screen, which should
        // add the flatmate to its list.
        Shadows.shadowOf(rental).receiveResult(add, Shadows.shadowOf(companion).getResultCode(), Shadows.shadowOf(companion).getResultIntent());
        // rows, from FindHouseJobsTest, gives one string per bound row: here a single row that
        // shows the new name.
        assertEquals(1, rows((RecyclerView) rental.findViewById(R.id.rental_companion_recy)).size());
        assertTrue(rows((RecyclerView) rental.findViewById(R.id.rental_companion_recy)).get(0).contains("王小明"));
    }
}
