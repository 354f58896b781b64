/*
 * Shows a fixed house listing page in a WebView and links its back, service phone and consult
 * actions to native code. The WebView follows the activity lifecycle through resume, pause and
 * destroy calls, and the Back key steps through web history before closing.
 */
package com.rensavio.yuduoduo.main.ui;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.galvirix.common.view.jsbridgewebview.CommonWebView;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.CallHelper;
import com.rensavio.yuduoduo.base.BaseActivity;

/**
 * 房源委托
 */
public class HouseTrustWebActivity extends BaseActivity {

    @BindView(R.id.cwv_house_trust)
    CommonWebView cwvHouseTrust;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_house_trust;
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume and paused before super.onPause.
        cwvHouseTrust.resumeWebView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        cwvHouseTrust.pauseWebView();
        super.onPause();
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The page callbacks close the activity, show the fixed service phone dialog or start a
        // consult.
        cwvHouseTrust.loadTrustPage(this, "https://wap.rental.example/#/housingCommissioned", new CommonWebView.TrustPageCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onServicePhone() {
                ServicePhoneDialog.show(HouseTrustWebActivity.this, "请确认是否拨打400-000-0000？", "400-000-0000");
            }

            @Override
            public void onConsult() {
                // Starts a consult with an empty track bean and a null district, as no house data
                // is loaded here.
                CallHelper.getInstance().startConsult(HouseTrustWebActivity.this, new HouseTrackBean(), null);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in web history while there is any; only then does the default handling
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && cwvHouseTrust != null) {
            if (cwvHouseTrust.canGoBackPage()) {
                cwvHouseTrust.goBackPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; unlike the detail activity, there is no
        // null check here.
        cwvHouseTrust.destroyWebView();
        super.onDestroy();
    }
}
