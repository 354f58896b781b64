// Stand-in for Umeng's WeChat callback activity (the base of the app's WXEntryActivity): WeChat never calls back,
// so the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
