/*
 * Shows the customer-service chat screen. start packs the account, password, phones, guest flag
 * and house data into a bundle and launches this activity; onCreate reads those keys back from the
 * "extra_bundle" extra and calls startChatSession. After a successful login, showWelcomeMenu
 * builds a greeting and places a CustomChatFragment in the container. Activity results are
 * forwarded to that fragment, and a new intent carrying a different service number restarts the
 * activity.
 */
package com.galvirix.ringletter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.utils.UltimateBar;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.ringletter.R;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.galvirix.ringletter.bean.WelcomeMenuBean;
import com.galvirix.ringletter.callback.ChatCallbackAdapter;
import com.galvirix.ringletter.callback.ChatHelper;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;

public class ChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until onCreate reads it; onNewIntent compares incoming numbers against it.
     */
    private String imNumber = null;
    private String account;
    private String password;
    private String phone;
    private String realPhone;
    private boolean isGuest;
    /**
     * Null until login succeeds and showWelcomeMenu creates it, which is why onActivityResult
     * checks it first.
     */
    private CustomChatFragment chatFragment;
    private HouseTrackBean houseTrackBean;

    /**
     * @param phone            隐私电话
     * @param realPhone        真实电话
     */
    public static void start(Context context, String account, String password, String phone, String realPhone,
                             boolean isGuest, HouseTrackBean houseTrackBean, String agentIdentityStr) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("realphone", realPhone);
        bundle.putString("account", account);
        bundle.putString("password", password);
        bundle.putBoolean("isguest", isGuest);
        bundle.putParcelable("house_track_bean", houseTrackBean);

        // One fixed service number goes both into the bundle, where onCreate reads it into
        // imNumber, and to the builder.
        final String extra_service_im_number = "kefuchannelimid_000000";
        bundle.putString("extra_service_im_number", extra_service_im_number);

        context.startActivity(new IntentBuilder(context)
                .setTargetClass(ChatActivity.class)
                .setServiceIMNumber(extra_service_im_number)
                .setScheduleAgent(ContentFactory.createAgentIdentityInfo(agentIdentityStr))
                .setShowUserNick(false) //不显示用户昵称
                .setBundle(bundle)
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        UltimateBar ultimateBar = new UltimateBar(this);
        // On API 21 and above the bar is white and the status text/icon color flag is set; older
        // versions get a black bar.
        if (Build.VERSION.SDK_INT >= 21) {
            ultimateBar.setStatusTextAndIconColor(true);
            ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        } else {
            ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.black));
        }
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.online_service).setOnClickListener(this);
        // Needs the bundle that start supplies; if it is missing, the reads below run against a
        // null bundle.
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        account = bundle.getString("account");
        password = bundle.getString("password");
        imNumber = bundle.getString("extra_service_im_number");
        phone = bundle.getString("phone");
        realPhone = bundle.getString("realphone");
        isGuest = bundle.getBoolean("isguest");
        houseTrackBean = bundle.getParcelable("house_track_bean");
        // Runs last because startChatSession checks the account and password fields assigned just
        // above.
        startChatSession();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.online_service) {
            // The dialog receives both the privacy number and the real number.
            ServicePhoneDialog.show(this, phone, realPhone);
        }
    }

    private void startChatSession() {
        // A null or empty credential stops here with a toast; no login happens and chatFragment
        // stays null.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "链接在线客服失败");
            return;
        }
        ChatHelper.getInstance().login(new ChatCallbackAdapter() {
            @Override
            protected void onLogin(String account, String senderId) {
                showWelcomeMenu(account, senderId);
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                // A blank message produces no toast.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.show(ChatActivity.this, errorMessage);
                }
            }
        });

    }

    private void showWelcomeMenu(String account, String senderId) {
        WelcomeMenuBean welcomeMenu = new WelcomeMenuBean();
        welcomeMenu.setId(1653);
        welcomeMenu.setTenantId(79028);
        welcomeMenu.setGreetingTextType(0);
        // Guests get a greeting warning that their chat history cannot be looked up later.
        if (!isGuest) {
            welcomeMenu.setGreetingText("您好，很高兴为您服务，请简要描述您的问题~");
        } else {
            welcomeMenu.setGreetingText("您好，很高兴为您服务，游客用户的历史聊天记录不可查询哦~");
        }
        chatFragment = new CustomChatFragment();
        // The fragment receives the launch intent's extras plus the welcome menu under
        // "welcome_menu".
        Bundle bundle = getIntent().getExtras();
        bundle.putParcelable("welcome_menu", welcomeMenu);
        // House data goes into the arguments only when its image URL, content and price are all
        // non-null.
        if (houseTrackBean != null && houseTrackBean.getImgUrl() != null
                && houseTrackBean.getContent() != null && houseTrackBean.getPrice() != null) {
            bundle.putParcelable("house_track_bean", houseTrackBean);
        }
        chatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even if the login callback arrives
        // after the activity state was saved, where a plain commit would throw.
        if (!chatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, chatFragment)
                    .commitAllowingStateLoss();
        } else {
            ToastUtils.show(this, "链接在线客服失败");
            finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent() calls, such as in showWelcomeMenu, see the new extras.
        setIntent(intent);
        String imNumber = intent.getStringExtra("extra_service_im_number");

        // The same service number keeps this instance. A different one finishes it and relaunches
        // with the new intent. imNumber must already be set by onCreate.
        if (this.imNumber.equals(imNumber)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the fragment exists are not forwarded.
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);

        }
    }
}
