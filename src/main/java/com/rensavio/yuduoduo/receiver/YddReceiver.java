/*
 * Handles JPush broadcasts by matching the intent action string. Custom messages and received
 * notifications both end in notifyMessageReceived, which forwards the PushType locally only while
 * MainActivity.resumed is true. Received notifications also raise one AccountManager counter,
 * chosen by PushType, and set the launcher badge to the sum of the three counters. Opened
 * notifications start MainActivity with the original extras. Any exception in onReceive is caught
 * and ignored, so a failed step ends handling without an error.
 */
package com.rensavio.yuduoduo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.manager.AccountManager;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class YddReceiver extends BroadcastReceiver {
  private static final String TAG = "JIGUANG-Example";

  /**
   * printBundle runs first on every intent. An intent with no extras throws there, and the outer
   * catch swallows it, so no branch runs.
   */
  @Override public void onReceive(Context context, Intent intent) {
    try {
      Bundle bundle = intent.getExtras();
      LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

      if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

      } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        // mainCounter is set to secondaryCounter plus one, and secondaryCounter itself is left
        // unchanged.
        AppContext.mainCounter = AppContext.secondaryCounter + 1;
        notifyMessageReceived(context, bundle);

      } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        try {
          JSONObject extrasJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          String PushType = extrasJson.optString("PushType", "");

          // A missing or empty PushType returns before the badge update and before forwarding, so
          // such notifications are not passed to the main screen.
          if (TextUtils.isEmpty(PushType)) {
            return;
          }

          // "1" counts bills, "2" to "4" count recommended houses and "5" counts events. For
          // example bills 2, houses 1, events 0 with PushType "3" gives houses 2 and a badge of 4.
          // Any other non-empty value changes no counter but still refreshes the badge.
          if ("1".equals(PushType)) {
            AccountManager.getInstance().setBillCount(AccountManager.getInstance().getBillCount() + 1);
          } else if ("2".equals(PushType) || "3".equals(PushType) || "4".equals(PushType)) {
            AccountManager.getInstance().setRecomHouseCount(AccountManager.getInstance().getRecomHouseCount() + 1);
          } else if ("5".equals(PushType)) {
            AccountManager.getInstance().setEventsCount(AccountManager.getInstance().getEventsCount() + 1);
          }

          ShortcutBadger.applyCount(context, AccountManager.getInstance().getRecomHouseCount() + AccountManager.getInstance().getBillCount() + AccountManager.getInstance().getEventsCount());
        } catch (JSONException e) {
          LogUtils.e(TAG, "Get message extra JSON error!");
        }
        // This still runs after a JSON error, so a notification with bad EXTRA is forwarded
        // without the badge being updated.
        notifyMessageReceived(context, bundle);

      } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
        try {
          // If EXTRA is missing or not valid JSON, the parse is skipped and MainActivity still
          // opens.
          JSONObject extrasJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          String houseId = extrasJson.optString("HouseId", "");
          String pushType = extrasJson.optString("PushType", "");
          String pushStr = extrasJson.optString("HouseId", "");
        } catch (Exception e) {
          LogUtils.e(TAG, "Get message extra JSON error!");
        }

        // All push extras are passed on to MainActivity. NEW_TASK is needed to start an activity
        // from a receiver context, and CLEAR_TOP finishes any activities above an existing
        // MainActivity.
        Intent intents = new Intent(context, MainActivity.class);
        intents.putExtras(bundle);
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intents);

      } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

      } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
        // A missing connection extra is read as disconnected.
        boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
      } else {
        LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
      }
    } catch (Exception e) {

    }
  }

  // 打印所有的 intent extra 数据
  private static String printBundle(Bundle bundle) {
    // Builds one line per key: the notification id is read as an int, the connection flag as a
    // boolean, and other plain keys through the generic get. EXTRA is expanded into one line per
    // JSON field, so {"PushType":"1","HouseId":"9"} gives two lines. An empty EXTRA is logged and
    // skipped.
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals("cn.jpush.android.EXTRA")) {
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
          LogUtils.i(TAG, "This message has no Extra data");
          continue;
        }

        try {
          JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          Iterator<String> it = json.keys();

          while (it.hasNext()) {
            String myKey = it.next();
            sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          LogUtils.e(TAG, "Get message extra JSON error!");
        }
      } else {
        sb.append("\nkey:" + key + ", value:" + bundle.get(key));
      }
    }
    return sb.toString();
  }

  /**
   * Nothing is sent while MainActivity is not resumed, or when EXTRA fails to parse. The "message"
   * extra holds the PushType, not the message text.
   */
  private void notifyMessageReceived(Context context, Bundle bundle) {
    if (MainActivity.resumed) {
      // 在前台，发送到主界面
      try {
        JSONObject extrasJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
        String PushType = extrasJson.optString("PushType", "");

        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Intent msgIntent = new Intent("com.yudodo.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", PushType);
        // LocalBroadcastManager keeps this broadcast inside the app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
