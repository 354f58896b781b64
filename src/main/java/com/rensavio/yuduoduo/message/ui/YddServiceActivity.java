/*
 * Displays the activity_yuddservice layout under a non-transparent bar, with empty view and data
 * setup.
 */
package com.rensavio.yuduoduo.message.ui;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;

public class YddServiceActivity extends BaseActivity {

  @Override
  protected boolean isTransparentBar() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_yuddservice;
  }

  @Override
  protected void initView() {}

  @Override
  protected void initData() {}
}
