package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class J8ScratchTest extends AppTestCase {
    @Test
    public void probe() throws Exception {
        AccountManager.getInstance().setGuideShown(true);
        LauncherActivity l = start(LauncherActivity.class);
        System.out.println("LAUNCHER texts: " + texts(l.getWindow().getDecorView()));
        settle(); settle();
        Intent next = nextStarted(l);
        System.out.println("NEXT " + next);
        MainActivity m = start(MainActivity.class);
        settle();
        System.out.println("MAIN texts: " + texts(m.getWindow().getDecorView()));
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        for (Fragment f : m.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
    }
}
