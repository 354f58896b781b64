package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import static org.junit.Assert.*;

public class HouseDetailJobsTest extends AppTestCase {

    private HouseDetailWebActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HouseDetailWebActivity.class);
        i.putExtra("house_id", 1);
        i.putExtra("room_id", 11);
        i.putExtra("rental", "7650");
        return start(HouseDetailWebActivity.class, i);
    }

    /** The page calls a bridge handler, as WebViewJavascriptBridge.callHandler(name, data) does. */
    private static void page(HouseDetailWebActivity detail, String handler, Object data) throws Exception {
        WebView web = detail.findViewById(R.id.cwv_house_detail);
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("WVJBInterface");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, new JSONObject().put("handlerName", handler).put("data", data).toString());
        settle();
    }

    @Test
    public void explore() throws Exception {
        HouseDetailWebActivity d = open();
        WebView web = d.findViewById(R.id.cwv_house_detail);
        System.out.println("URL " + Shadows.shadowOf(web).getLastLoadedUrl());
        page(d, "checkLogin", null);
        Intent n = nextStarted(d);
        System.out.println("NEXT " + n);
        final com.rensavio.yuduoduo.bean.UserBean[] u = new com.rensavio.yuduoduo.bean.UserBean[1];
        com.rensavio.yuduoduo.network.HttpRequest.getDefault().loginPwd(RuntimeEnvironment.getApplication(), "13800000001", "abc12345", new com.rensavio.yuduoduo.network.OnRequestCallback<com.rensavio.yuduoduo.bean.UserBean>() {
            public void onSuccess(com.rensavio.yuduoduo.bean.UserBean r) { u[0] = r; }
            public void onError(int c, String m) { throw new AssertionError(m); }
        });
        settle();
        com.rensavio.yuduoduo.manager.AccountManager.getInstance().saveUser(u[0]);
        Shadows.shadowOf(d).receiveResult(n, -1, null);
        settle();
        System.out.println("URL " + Shadows.shadowOf(web).getLastLoadedUrl());
        page(d, "rent", null);
        n = nextStarted(d);
        System.out.println("NEXT " + n + " " + (n == null ? "" : n.getExtras().keySet()));
        page(d, "consult", null);
        System.out.println("NEXT " + nextStarted(d));
        page(d, "openPage", new JSONObject().put("title", "T").put("url", "https://x/y").put("extras", "e"));
        n = nextStarted(d);
        System.out.println("NEXT " + n + " " + (n == null ? "" : n.getExtras()));
        page(d, "callPhone", "13700000001");
        n = nextStarted(d);
        System.out.println("NEXT " + n);
        d.findViewById(R.id.iv_web_house_detail_share).performClick();
        settle();
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
