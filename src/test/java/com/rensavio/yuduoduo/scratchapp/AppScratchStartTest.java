package com.rensavio.yuduoduo.scratchapp;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppScratchStartTest {
    @Test
    public void tabs() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup g = a.findViewById(R.id.rbs_fragment);
        int[] ids = {R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab1};
        for (int id : ids) {
            g.check(id);
            ShadowLooper.idleMainLooper();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                System.out.println("FRAG " + f.getClass().getSimpleName() + " hidden=" + f.isHidden());
            }
        }
    }
}
