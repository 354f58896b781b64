package com.rensavio.yuduoduo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.yuduoduo.main.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * The start: runs the stub API server, points the app at it, launches the launcher activity under
 * Robolectric, follows the activities it starts and prints each screen's class and the texts it shows.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            for (int i = 0; i < 5 && screen != null; i++) {
                settle();
                System.out.println("== " + screen.getClass().getName());
                print(screen.getWindow().getDecorView());
                Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next == null || next.getComponent() == null) break;
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's network replies and timers (the splash countdown among them) run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
