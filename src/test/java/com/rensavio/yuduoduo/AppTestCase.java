package com.rensavio.yuduoduo;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.yuduoduo.bean.UserBean;
import com.rensavio.yuduoduo.main.ui.MainActivity;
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
import java.util.function.BooleanSupplier;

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

    /** Settles until the condition holds: replies take longer on a busy machine. */
    protected static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) settle();
        return condition.getAsBoolean();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** MainActivity with the given tab (R.id.rb_tab1 to rb_tab4) chosen. */
    protected static MainActivity mainTab(int tab) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(tab).performClick();
        settle();
        return main;
    }

    /** A finger drawn down the view, as a user pulls a list to refresh it. */
    protected static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float[][] path = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}};
        for (float[] p : path) view.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) p[0], 100, p[1], 0));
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

    /** Taps the visible view under root that shows the text. */
    protected static boolean tap(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays the view out on a 1080 x 4000 screen, so lists bind their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the screen's dialog fragment with the tag, once it shows. */
    protected static View dialog(Activity screen, String tag) {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        until(() -> fragments.findFragmentByTag(tag) != null);
        return fragments.findFragmentByTag(tag).getView();
    }

    /** The SMS code the server sent to the phone, waiting for the request to arrive. */
    protected String smsCode(String phone) {
        until(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /** A request's reply; made as {@code new Fetch<Type>() {}} so the reply parser sees the type. */
    protected static class Fetch<T> extends OnRequestCallback<T> {
        public T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }

    /** Logs in through the app's password login (1122) and keeps the user and phone as LoginPresenter does. */
    protected void loginAs(String phone, String password) {
        Fetch<UserBean> user = new Fetch<UserBean>() {};
        HttpRequest.getDefault().loginPwd(RuntimeEnvironment.getApplication(), phone, password, user);
        until(() -> user.result != null);
        AccountManager.getInstance().saveUser(user.result);
        AccountManager.getInstance().savePhone(user.result.getMobile());
    }
}
