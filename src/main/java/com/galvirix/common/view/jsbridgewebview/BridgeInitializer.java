/*
 * Contract for a hook that sets up a bridge web view client for a given activity.
 */
package com.galvirix.common.view.jsbridgewebview;

import android.app.Activity;
import android.support.annotation.NonNull;

public interface BridgeInitializer {
    void initialize(WVJBWebViewClient client, @NonNull Activity context);
}
