/*
 * Shows the user's appointments as two swipeable tabs, one for unfinished viewings and one for
 * completed ones, each backed by an AppointMentFragment. Tabs and pager share one adapter.
 * initData only picks between the content and no-network states; it loads nothing itself.
 */
package com.rensavio.yuduoduo.message.ui;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galvirix.common.adapter.PagerSlidingTabStripAdapter;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.CustomPagerSlidingTabStrip;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAppointMentActivity extends BaseActivity {
  @BindView(R.id.appointment_tab)
  CustomPagerSlidingTabStrip mAppointMentTab;

  @BindView(R.id.appointment_viewpager)
  ViewPager mAppointMentViewPager;

  private boolean secondPageSelected = false;
  private PagerSlidingTabStripAdapter tabAdapter;

  @Override
  protected boolean isTransparentBar() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_appointment;
  }

  @Override
  protected void initView() {
    toolbar.setTitleText("我的预约");
    toolbar.setLeftFinishActivity(this);

    // The first tab uses argument 2 and the second uses argument 1, so the order matches the tab
    // labels below, not the numbers.
    AppointMentFragment appFrag1 = AppointMentFragment.newInstance(2);
    AppointMentFragment appFrag2 = AppointMentFragment.newInstance(1);

    List<PagerSlidingTabStripAdapter.Holder> list = new ArrayList<>();
    list.add(new PagerSlidingTabStripAdapter.Holder("未完成带看", appFrag1));
    list.add(new PagerSlidingTabStripAdapter.Holder("已完成带看", appFrag2));

    tabAdapter = new PagerSlidingTabStripAdapter(this, getSupportFragmentManager(), list);
    mAppointMentViewPager.setAdapter(tabAdapter);
    // Links the tab strip to the pager after the adapter is set, so the strip can read the tab
    // titles from it.
    mAppointMentTab.setViewPager(mAppointMentViewPager);
    mAppointMentViewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i1) {}

          @Override
          public void onPageSelected(int i) {
            // Records whether any page other than the first is selected.
            secondPageSelected = i != 0;
          }

          @Override
          public void onPageScrollStateChanged(int i) {}
        });
  }

  @Override
  protected void initData() {
    // Checks connectivity once per initData call; the state does not change on its own if the
    // network returns later.
    if (NetworkUtils.isConnected(this)) {
      showContentState();
    } else {
      showNoNetworkState();
    }
  }
}
