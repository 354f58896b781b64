package com.rensavio.yuduoduo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import apiserver.ApiServer;

import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.bean.RepairRes;
import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HttpRequest as the app calls it, against the stand-in API server (the setting api.base.url points at it). */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private static final String TENANT = "13800000001";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records the outcome, delivered on the main looper; made as an anonymous subclass, as the app reads the type argument. */
    static class Outcome<T> extends OnRequestCallback<T> {
        T value;
        Integer error;
        boolean done;

        @Override
        public void onSuccess(T result) {
            value = result;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            error = code;
            done = true;
        }

        @Override
        public void onNotNetwork() {
            error = -1;
            done = true;
        }

        Outcome<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private Outcome<UserBean> login(String phone, String code) throws InterruptedException {
        Outcome<UserBean> user = new Outcome<UserBean>() { };
        HttpRequest.getDefault().login(context, phone, code, user);
        return user.await();
    }

    private String smsCode(String phone) throws InterruptedException {
        Outcome<String> sent = new Outcome<String>() { };
        HttpRequest.getDefault().getVerificationCode(context, phone, "2", sent);
        assertNull(sent.await().error);
        return server.lastSmsCode(phone);
    }

    @Test
    public void smsLoginAcceptsOnlyTheCodeTheServerSent() throws Exception {
        String code = smsCode(TENANT);
        assertEquals(Integer.valueOf(1201), login(TENANT, code + "9").error);
        UserBean user = login(TENANT, code).value;
        assertEquals("1", user.getUserID());
        assertTrue(user.getYXEOpenId().length() > 0);
    }

    @Test
    public void addedRepairIsListedForItsContract() throws Exception {
        AccountManager.getInstance().saveUser(login(TENANT, smsCode(TENANT)).value);
        Outcome<ComplaintAddBean> added = new Outcome<ComplaintAddBean>() { };
        HttpRequest.getDefault().addRepair(context, 1001, 1, 1, 1, 11, 2, 21, 212,
                "2026-12-20", "10:00", "水龙头_漏水", "[]", added);
        assertNull(added.await().error);

        Outcome<RepairRes> list = new Outcome<RepairRes>() { };
        HttpRequest.getDefault().getRepairList(context, 0, 10, 1001, list);
        RepairBean first = list.await().value.getData().get(0);
        assertEquals("水龙头_漏水", first.getRemark());
        assertEquals("漏水", first.getRepairItemName());
        assertEquals("待处理", first.getStatusStr());
        assertEquals(2, list.value.getCount());
    }
}
