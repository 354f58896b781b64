/*
 * Activity that only fills the base class hooks, with isTransparentBar() false, layout id 0 and no
 * view or data setup.
 */
package com.rensavio.yuduoduo.mine.ui;

import com.rensavio.yuduoduo.base.BaseActivity;

public class CleanAppointActivity extends BaseActivity {


    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
