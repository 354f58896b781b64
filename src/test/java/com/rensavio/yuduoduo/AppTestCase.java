package com.rensavio.yuduoduo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** Base of the job tests: the stub API server, the app pointed at it, and a few ways to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Also runs what a last click posted (ButterKnife re-enables clicks app-wide that way). */
    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Lets network replies reach the main thread and runs due timers. */
    protected static void settle() {
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** All texts that the view and its visible children show, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Logs in through the app's password login (1122) and keeps the user and phone as LoginPresenter does. */
    protected void loginAs(String phone, String password) {
        final UserBean[] user = new UserBean[1];
        HttpRequest.getDefault().loginPwd(RuntimeEnvironment.getApplication(), phone, password, new OnRequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                user[0] = result;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
        for (int i = 0; i < 50 && user[0] == null; i++) settle();
        AccountManager.getInstance().saveUser(user[0]);
        AccountManager.getInstance().savePhone(user[0].getMobile());
    }
}
