/*
 * Sends an app-local update status and turns it into one enabled/disabled flag for a listener.
 * sendStatus packs two booleans into a broadcast for this package. A registered instance reads
 * them in onReceive, adds whether UpdateManager's dialog is showing, and calls the listener.
 * unregister does nothing until some register call has cleared the shared static flag, and
 * broadcasts are ignored while no listener is set.
 */
package com.rensavio.yuduoduo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.manager.UpdateManager;

public class UpdateStatusReceiver extends BroadcastReceiver {
  public static final String UPDATE_STATUS_ACTION = "com.android.UPDATE_STATUS_ACTION";
  private UpdateStatusListener listener;

  private static final String EXTRA_IS_HAVE_UPDATE = "isHaveUpdate";
  private static final String EXTRA_IS_FORCE_UPDATE = "isForceUpdate";
  // true while no receiver has been registered
  private static boolean registered = true;

  /**
   * setPackage limits delivery to receivers inside this app's own package.
   */
  public static void sendStatus(Context context, boolean isHaveUpdate, boolean isForceUpdate) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(EXTRA_IS_HAVE_UPDATE, isHaveUpdate);
    bundle.putBoolean(EXTRA_IS_FORCE_UPDATE, isForceUpdate);

    Intent intent = new Intent(UPDATE_STATUS_ACTION);
    intent.setPackage(context.getPackageName());
    intent.putExtras(bundle);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.sendBroadcast(intent);
  }

  /**
   * The receiver passed in is registered, which need not be this instance; null arguments return
   * before the static flag is touched.
   */
  public void register(Context context, UpdateStatusReceiver updateStatusReceiver) {
    if (context == null || updateStatusReceiver == null) {
      return;
    }
    IntentFilter intentFilter = new IntentFilter(UPDATE_STATUS_ACTION);
    context.registerReceiver(updateStatusReceiver, intentFilter);
    registered = false;
  }

  /**
   * Any exception from unregisterReceiver, such as for a receiver this context never registered,
   * is caught and dropped.
   */
  public void unregister(Context context, UpdateStatusReceiver updateStatusReceiver) {
    if (registered) {
      return;
    }
    if (context == null || updateStatusReceiver == null) {
      return;
    }

    try {
      context.unregisterReceiver(updateStatusReceiver);
    } catch (Exception e) {
      e.fillInStackTrace();
    }
  }

  /**
   * The listener gets false only for an update that is forced or whose dialog is already showing;
   * for example have=true, force=false, dialog=true gives false, and have=false gives true.
   */
  @Override public void onReceive(Context context, Intent intent) {
    // Intents with no extras are dropped, so the false defaults below apply only when extras exist
    // but lack a key.
    if (intent == null || intent.getExtras() == null || TextUtils.isEmpty(intent.getAction())) {
      return;
    }

    if (intent.getAction().equals(UPDATE_STATUS_ACTION)&& listener != null) {
      boolean isHaveUpdate = intent.getBooleanExtra(EXTRA_IS_HAVE_UPDATE, false);
      boolean isForceUpdate = intent.getBooleanExtra(EXTRA_IS_FORCE_UPDATE, false);
      boolean isDialogShow = UpdateManager.getInstance().isDialogShowing();

      LogUtils.e("更新", "是否有更新:" + isHaveUpdate + "\t\t强更还是非强更:" + isForceUpdate + "\t\t弹框是否弹出:" + isDialogShow);
      if (isHaveUpdate) {
        if (isForceUpdate || isDialogShow) {
          this.listener.onStatusChanged(false);
        } else {
          this.listener.onStatusChanged(true);
        }
      } else {
          this.listener.onStatusChanged(true);
      }
    }
  }

  public void setListener(UpdateStatusListener listener) {
    this.listener = listener;
  }

  public interface UpdateStatusListener {
    void onStatusChanged(boolean isEnabled);
  }
}
