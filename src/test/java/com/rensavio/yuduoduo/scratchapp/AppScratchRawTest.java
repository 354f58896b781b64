package com.rensavio.yuduoduo.scratchapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.rensavio.yuduoduo.main.model.MainNewModel;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppScratchRawTest {
    @Test
    public void raw() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        final Object[] out = new Object[1];
        new MainNewModel().requestActiveHouses(RuntimeEnvironment.getApplication(), 2, new OnRequestCallback() {
            @Override public void onSuccess(Object data) { out[0] = "OK " + data; }
            @Override public void onError(int code, String msg) { out[0] = "ERR " + code + " " + msg; }
        });
        for (int i = 0; i < 300 && out[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        System.out.println("RAWRESULT " + out[0]);
        server.stop();
    }
}
