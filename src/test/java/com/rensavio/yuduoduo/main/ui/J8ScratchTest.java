package com.rensavio.yuduoduo.main.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvirix.update.constants.UpdateKeys;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class J8ScratchTest extends AppTestCase {
    void dump(MainActivity m) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f.getClass().getSimpleName() + " hidden=" + f.isHidden());
        }
    }
    Activity follow(Activity a) {
        Intent i = nextStarted(a);
        System.out.println("STARTED " + i + " " + (i == null ? "" : i.getExtras()));
        if (i == null || i.getComponent() == null) return null;
        try {
            Activity n = start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            System.out.println("TEXTS of " + n.getClass().getSimpleName() + ": " + texts(n.getWindow().getDecorView()).replace('\n', '|'));
            return n;
        } catch (Exception e) { throw new RuntimeException(e); }
    }
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSharedPreferences(UpdateKeys.KEY_UPDATE_SP, Context.MODE_PRIVATE).edit().putString(UpdateKeys.KEY_TIMESTAMP, "2026-12-01 10:00").commit();
        MainActivity m = start(MainActivity.class);
        settle();
        dump(m);
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        View v = m.findViewById(R.id.tv_entire_tenancy);
        v.performClick();
        follow(m);
        m.findViewById(R.id.rl_preferential_house).performClick();
        follow(m);
        m.findViewById(R.id.rl_rental_event).performClick();
        Activity ev = follow(m);
        RecyclerView rv = ev.findViewById(R.id.rv_rental_event_list);
        rv.measure(0,0); rv.layout(0,0,1000,2000);
        System.out.println("RV children " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        Activity web = follow(ev);
        m.findViewById(R.id.main_active_img).performClick();
        follow(m);
    }
}
