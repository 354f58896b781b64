/*
 * Shows a swipeable set of full-screen guide images and, from the last page, marks the guide as
 * seen and opens MainActivity. onCreate registers the activity and builds the pager, and
 * createGuideViews turns the image ids from getGuideImages into pages, where only the last page
 * shows a button.
 */
package com.rensavio.yuduoduo.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvirix.common.adapter.ViewsPagerAdapter;
import com.galvirix.common.utils.ActivityManagerUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.GuidePageItemView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导页界面
 */
public class GuidePageActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);


        // Registers through a WeakReference, so the shared activity list does not keep this
        // activity alive after it finishes.
        ActivityManagerUtils.getDefault().addActivity(new WeakReference<Activity>(this));

        initViewPager();
    }

    protected void initViewPager() {
        ViewPager view_page = (ViewPager) findViewById(R.id.guide_page);
        view_page.setAdapter(new ViewsPagerAdapter<View>(createGuideViews()));
    }

    /**
     * The loop builds a page with a hidden button for every image except the last, and the final
     * page then uses index 3. The two agree only while getGuideImages returns exactly four ids:
     * with four ids, pages 0 to 2 come from the loop and page 3 is added here.
     */
    private List<View> createGuideViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getGuideImages().size() - 1; i++) {
            GuidePageItemView itemView = new GuidePageItemView(this);
            itemView.getGuideButton().setVisibility(View.GONE);
            itemView.setImageResource(getGuideImages().get(i));
            views.add(itemView);
        }
        GuidePageItemView itemView =  new GuidePageItemView(this);
        itemView.setImageResource(getGuideImages().get(3));
        itemView.getGuideButton().setVisibility(View.VISIBLE);
        itemView.setGuidePageButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shown flag before leaving, so it is stored even though this activity
                // then finishes.
                AccountManager.getInstance().setGuideShown(true);

                LogUtils.e("MainActivity == 引导页", StringUtils.dateFormat(String.valueOf(System.currentTimeMillis()), "HH:mm:ss:SSS"));
                startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.anim_main_in, R.anim.anim_main_out);
                // Finishing removes the guide from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        });
        views.add(itemView);
        return views;
    }

    /**
     * Builds a new list on each call, with the image ids in page order.
     */
    private List<Integer> getGuideImages() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.icon_guide_page_index1);
        list.add(R.mipmap.icon_guide_page_index2);
        list.add(R.mipmap.icon_guide_page_index3);
        list.add(R.mipmap.icon_guide_page_index4);
        return list;
    }

}
