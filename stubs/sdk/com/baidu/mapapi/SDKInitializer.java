// Stand-in for the Baidu map SDK's initializer: there is no map engine or key check, so initialising only records the context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
