/*
 * Hosts four bottom tabs as fragments and keeps an unread badge in step with counts held by
 * AccountManager. initView wires the presenter, builds the badge, shows the first fragment and
 * registers a local receiver for push messages. initData sets up the push notification layout,
 * asks for storage access before the update check and the launcher icon count, and listens for
 * network changes that reload banners. The RadioGroup listener switches tabs, creating each
 * fragment on first use and hiding the previous one; both receivers are released in onDestroy.
 */
package com.rensavio.yuduoduo.main.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.permission.DialogUtil;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.manager.UpdateManager;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.base.BaseFragmentActivity;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.main.contract.MainActContract;
import com.rensavio.yuduoduo.main.model.MainActModel;
import com.rensavio.yuduoduo.main.presenter.MainActPresenter;
import com.rensavio.yuduoduo.message.ui.MessageFragment;
import com.rensavio.yuduoduo.mine.ui.MineFragmentNew;
import com.rensavio.yuduoduo.receiver.UpdateStatusReceiver;
import com.rensavio.yuduoduo.search.ui.MSearchFragment;
import com.rensavio.yuduoduo.view.MainDialog;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseFragmentActivity<MainActPresenter, MainActModel> implements RadioGroup
  .OnCheckedChangeListener, MainActContract.View, UpdateStatusReceiver.UpdateStatusListener {

     /**
      * Intent extra read by onNewIntent, holding the index of the tab to show, 0 to 3.
      */
     public static final String START_FRAGMENT_EXTRA = "param_start_fragment";
     /**
      * Action MessageReceiver listens for; a sender must broadcast it through
      * LocalBroadcastManager to reach it.
      */
     public static final String MESSAGE_RECEIVED_ACTION = "com.yudodo.jpushdemo.MESSAGE_RECEIVED_ACTION";
     public static final String EXTRA_MESSAGE = "message";
     public static final String EXTRA_EXTRAS = "extras";
     MessageReceiver messageReceiver;
     @BindView(R.id.jpush_no_txt)
     TextView jpush_no_txt;
     private RadioGroup tabGroup;
     private BaseFragment currentFragment;
     private BaseFragment homeFragment, searchFragment, messageFragment, mineFragment;
     private UpdateStatusReceiver updateStatusReceiver;
     private MessageCallback messageCallback;
     private q.rorbin.badgeview.Badge badgeView;
     /**
      * Shared by all instances; showBanners only shows a banner while this is false and never sets
      * it itself.
      */
     public static boolean bannerDialogShown = false;
     /**
      * Time of the last Back press that showed the exit hint; 0 means none yet.
      */
     long lastBackPressTime = 0;

     @Override
     protected boolean isTransparentBar() {
          return true;
     }

     @Override
     protected void initView() {
          presenter.setViewAndModel(this, model);
          toolbar.setVisibility(View.GONE);
          tabGroup = (RadioGroup) findViewById(R.id.rbs_fragment);
          // The badge starts at 0; refreshBadge later sets the real total.
          badgeView = new QBadgeView(this)
            .bindTarget(jpush_no_txt)//设置角标
            .setBadgeNumber(0)//设置角标数字
            .setBadgeTextSize(10, true)//设置字体的大小
            .setGravityOffset(0, true)//设置位移的x,y坐标
            .setBadgePadding(2.5f, true)//设置padding
            .setShowShadow(false);//是否显示减号
          setupInitialFragment();
          registerMessageReceiver();
     }

     private void updateAppBadge() {
          // Sets the launcher icon count to the same total as the tab badge, the bill, recommended
          // house and events counts, e.g. 2 + 1 + 0 = 3.
          ShortcutBadger.applyCount(MainActivity.this, AccountManager.getInstance().getBillCount() + AccountManager.getInstance()
            .getRecomHouseCount() + AccountManager.getInstance().getEventsCount());
     }

     @Override
     protected void initData() {
          setupPushNotification();
          presenter.loadEmpty();
          // The receiver reports network changes to onStatusChanged and is unregistered in
          // onDestroy.
          updateStatusReceiver = new UpdateStatusReceiver();
          updateStatusReceiver.register(this, updateStatusReceiver);
          updateStatusReceiver.setListener(this);
          // From Android 6.0 storage access is requested at run time with request code 8; the
          // update check and icon count run only once it is granted, and a denial shows a dialog
          // naming storage instead. Older versions grant it at install, so both run directly.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               PermissionUtils.requestPermissions(this, 8, new String[]{Manifest.permission
                   .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                         UpdateManager.getInstance().checkUpdate(MainActivity.this, AppUtils.getVersionCode(MainActivity
                           .this), AppUtils.getVersionName(MainActivity.this), false, 0);
                         updateAppBadge();
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean is) {
                         DialogUtil.showPermissionManagerDialog(MainActivity.this, "存储空间");
                    }
               });
          } else {
               UpdateManager.getInstance().checkUpdate(this, AppUtils.getVersionCode(this), AppUtils.getVersionName
                 (this), false, 0);
               updateAppBadge();
          }

          // The tab badge is refreshed in every case, even while permission is pending or after it
          // is denied.
          refreshBadge();
     }

     /**
      * Tab index used for the first fragment and read by onNewIntent and onStatusChanged;
      * switchFragment does not update it.
      */
     private int selectedTab = 0;

     private void setupInitialFragment() {
          android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
            .beginTransaction();
          ((RadioButton) tabGroup.getChildAt(selectedTab)).setChecked(true);
          tabGroup.setOnCheckedChangeListener(this);
          // Only 0 to 3 are handled; any other index would leave currentFragment null.
          switch (selectedTab) {
               case 0:
                    homeFragment = new MainFragmentNew();
                    currentFragment = homeFragment;
                    break;
               case 1:
                    searchFragment = new MSearchFragment();
                    currentFragment = searchFragment;
                    break;
               case 2:
                    messageFragment = new MessageFragment();
                    currentFragment = messageFragment;
                    break;
               case 3:
                    mineFragment = new MineFragmentNew();
                    currentFragment = mineFragment;
                    break;
          }

          transaction.add(R.id.fl_container, currentFragment);
          transaction.show(currentFragment);
          transaction.commit();
     }

     /**
      * Each tab's fragment is created and added on first use and afterwards only hidden and shown,
      * so fragments keep their state between switches. Choosing the current tab hides and then
      * shows the same fragment, leaving it visible.
      */
     public void switchFragment(int position) {
          android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
            .beginTransaction();
          switch (position) {
               case 0:
                    if (homeFragment == null) {
                         homeFragment = new MainFragmentNew();
                         transaction.add(R.id.fl_container, homeFragment);
                    }
                    transaction.hide(currentFragment);
                    currentFragment = homeFragment;
                    transaction.show(currentFragment);
                    break;
               case 1:
                    if (searchFragment == null) {
                         searchFragment = new MSearchFragment();
                         transaction.add(R.id.fl_container, searchFragment);
                    }
                    transaction.hide(currentFragment);
                    currentFragment = searchFragment;
                    transaction.show(currentFragment);
                    break;
               case 2:
                    if (messageFragment == null) {
                         messageFragment = new MessageFragment();
                         transaction.add(R.id.fl_container, messageFragment);
                    }
                    transaction.hide(currentFragment);
                    currentFragment = messageFragment;
                    transaction.show(currentFragment);
                    break;
               case 3:
                    if (mineFragment == null) {
                         mineFragment = new MineFragmentNew();
                         transaction.add(R.id.fl_container, mineFragment);
                    }
                    transaction.hide(currentFragment);
                    currentFragment = mineFragment;
                    transaction.show(currentFragment);
                    break;
          }
          transaction.commit();
          // The badge is refreshed on every tab switch.
          refreshBadge();
     }

     private void refreshBadge() {
          badgeView.setBadgeNumber(AccountManager.getInstance().getBillCount() + AccountManager.getInstance().getRecomHouseCount() + AccountManager.getInstance()
            .getEventsCount());
     }

     @Override
     protected void onNewIntent(Intent intent) {
          super.onNewIntent(intent);
          // Defaults to tab 0; the value must be a valid child index of the tab group. Because the
          // listener is already set, checking the button goes through onCheckedChanged and
          // switches the fragment.
          selectedTab = intent.getIntExtra(START_FRAGMENT_EXTRA, 0);
          ((RadioButton) tabGroup.getChildAt(selectedTab)).setChecked(true);
     }

     @Override
     public void onCheckedChanged(RadioGroup group, int checkedId) {
          // Maps the four radio button ids to positions 0 to 3; other ids are ignored.
          switch (checkedId) {
               case R.id.rb_tab1:
                    switchFragment(0);
                    break;
               case R.id.rb_tab2:
                    switchFragment(1);
                    break;
               case R.id.rb_tab3:
                    switchFragment(2);
                    break;
               case R.id.rb_tab4:
                    switchFragment(3);
                    break;
          }
     }


     /**
      * True between onResume and onPause, readable by other classes to tell whether this screen is
      * in front.
      */
     public static boolean resumed = false;


     @Override
     protected void onResume() {
          resumed = true;
          refreshBadge();
          super.onResume();
     }

     @Override
     protected void onPause() {
          resumed = false;
          super.onPause();
     }

     @Override
     protected void onDestroy() {
          // Both receivers registered during setup are released before the activity goes away.
          updateStatusReceiver.unregister(this, updateStatusReceiver);
          LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
          super.onDestroy();
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Results are forwarded only to the mine tab, and only once it has been created.
          if (mineFragment != null) {
               mineFragment.onActivityResult(requestCode, resultCode, data);
          }
     }

     @Override
     protected int getLayoutId() {
          return R.layout.activity_main;
     }

     @Override
     public void onMessage(String message) {

     }

     @Override
     public void onStatusChanged(boolean networkStatus) {
          // Banners are reloaded only when the network comes back while selectedTab is 0.
          if (networkStatus && selectedTab == 0) {
               presenter.loadBanners();
          }
     }

     @Override
     public void showBanners(List<BannerBean> beans) {
          // Null or empty lists are ignored; otherwise only the first banner is shown.
          if (beans == null || beans.size() == 0) {
               return;
          }
          if (!bannerDialogShown) {
               MainDialog.showBanner(this, beans.get(0));
          }
     }

     public class MessageReceiver extends BroadcastReceiver {

          @Override
          public void onReceive(Context context, Intent intent) {
               try {
                    // On the push action the badge is refreshed, and the message reaches
                    // messageCallback only once the message tab exists and a callback has been
                    // set. Any exception is caught and dropped, so onReceive always returns
                    // normally.
                    if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                         String messge = intent.getStringExtra(EXTRA_MESSAGE);
                         refreshBadge();
                         if (messageFragment != null) {
                              if (messageCallback != null) {
                                   messageCallback.onMessageReceived(messge);
                              }
                         }
                    }
               } catch (Exception e) {
               }
          }
     }

     /**
      * 注册JPush消息广播接收器
      */
     public void registerMessageReceiver() {
          messageReceiver = new MessageReceiver();
          IntentFilter filter = new IntentFilter();
          // Only broadcasts sent through LocalBroadcastManager in this process reach this
          // receiver, whatever the priority.
          filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
          filter.addAction(MESSAGE_RECEIVED_ACTION);
          LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
     }

     /**
      * JPush推送通知
      */
     private void setupPushNotification() {
          // Maps the icon, title and text views of the custom layout, then registers the result
          // with JPush as notification builder 2.
          CustomPushNotificationBuilder builder = new
            CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout,
            R.id.icon, R.id.title,
            R.id.text);

          builder.layoutIconDrawable = R.mipmap.icon_logo;
          builder.developerArg0 = "developerArg2";
          JPushInterface.setPushNotificationBuilder(2, builder);
     }

     /**
      * Replaces any earlier callback; only one listener is held at a time.
      */
     public void setMessageCallback(MessageCallback messageCallback) {
          this.messageCallback = messageCallback;
     }

     public interface MessageCallback {
          void onMessageReceived(String message);
     }

     @Override
     public void onBackPressed() {
          long timeMillis = System.currentTimeMillis();
          // Exit needs two presses within 2000 ms. A first press at 10000 shows the hint; a second
          // at 11500 is 1500 later and finishes, while one at 12500 shows the hint again and
          // restarts the window. With lastBackPressTime at 0 the first press always shows the
          // hint.
          if (timeMillis - lastBackPressTime > 2000) {
               Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
               lastBackPressTime = timeMillis;
          } else {
               finish();
          }
     }
}
