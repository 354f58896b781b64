package com.rensavio.yuduoduo.scratchapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppScratchRawTest {
    @Test
    public void home() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        android.widget.RadioGroup g = a.findViewById(com.rensavio.yuduoduo.R.id.rbs_fragment);
        for (int id : new int[]{com.rensavio.yuduoduo.R.id.rb_tab2, com.rensavio.yuduoduo.R.id.rb_tab3}) {
            g.check(id);
            for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
            System.out.println("=========== TAB");
            dump(a.getWindow().getDecorView(), "");
        }
        server.stop();
    }
    void dump(View v, String ind) {
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            System.out.println("RV " + getName(v) + " items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " vis=" + v.isShown());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown()) System.out.println("TXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    String getName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "?"; } }
}
