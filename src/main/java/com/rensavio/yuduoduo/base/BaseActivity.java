/*
 * Builds a shared screen shell around each subclass layout: a toolbar, a multi-state view, and a
 * themed status bar, plus a presenter and model for the subclass. onCreate sets the base layout
 * and styles the toolbar. It then inflates the subclass layout from getLayoutId into the state
 * view's inner layout and binds ButterKnife to it. Next it fetches the presenter and model and
 * sets up the status bar, and only then calls initView and initData before registering with
 * ActivityManagerUtils. onDestroy unbinds, unregisters and releases UMShareAPI. The show*State
 * helpers switch what the state view displays, and the no-network state reloads by calling
 * initData again.
 */
package com.rensavio.yuduoduo.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.utils.ActivityManagerUtils;
import com.galvirix.common.utils.ClassUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.OSHelper;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.utils.UltimateBar;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.galvirix.common.widget.CommonToolbar;
import com.galvirix.common.widget.LoadingDialog;
import com.galvirix.common.widget.MultipleStatusView;
import com.rensavio.umeng.analytics.UmengAnalytics;
import com.rensavio.yuduoduo.R;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : Activity基类
 * </pre>
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    /**
     * Width and height of -1 are MATCH_PARENT; this one static instance is reused for the inflated
     * layout of every instance.
     */
    protected static final RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(-1, -1);
    protected MultipleStatusView statusView;
    protected RelativeLayout container;
    protected CommonToolbar toolbar;
    protected T presenter;
    protected E model;
    private Unbinder unbinder;

    public UltimateBar statusBar;

    /**
     * Set to true in onConfigurationChanged and cleared in the next onCreate.
     */
    private boolean configurationChanged = false;
    private boolean recreating = false;


    //沉浸式状态栏模式：1 MIUI，2 Flyme，3 其他
    protected int statusBarMode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and resizes the window when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before the findViewById calls below, since container, toolbar and statusView
        // all come from this base layout.
        setContentView(R.layout.activity_base_container);
        container = (RelativeLayout) findViewById(R.id.base_container);
        toolbar = (CommonToolbar) findViewById(R.id.base_toolbar);
		/***设置default toolbar**/
        toolbar.setTitleTextSize(18);
        toolbar.setRightTextSize(16);

        // The simple class name exempts two screens from the default toolbar styling and the
        // theme-colored bar below, so renaming either subclass changes which branch it takes.
        String tempClass = getClass().getSimpleName();
        if(!tempClass.equals("CommonWebViewActivity") && !tempClass.equals("BindPhoneActivity")) {
            toolbar.setLeftIcon(R.mipmap.icon_back_white);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setTitleBackgroundColor(R.color.color_theme_ffaf27);
        }
        statusView = (MultipleStatusView) findViewById(R.id.base_container_multiple);

		/*** 将布局集合添加到statusView的layout中***/
        RelativeLayout realLayout = (RelativeLayout) statusView.findViewById(R.id.base_container_layout);
        // Inflating with a null parent drops the root's XML layout params, so matchParams is set
        // next to make the layout fill its parent.
        View layoutView = inflateLayout(this, getLayoutId());
        layoutView.setLayoutParams(matchParams);
        // Index 0 puts the subclass layout under any other children of the inner layout, so those
        // draw on top of it.
        realLayout.addView(layoutView, 0);


		/*** 绑定control ***/
        unbinder = ButterKnife.bind(this, layoutView);
        // Index 0 gives the presenter and index 1 gives the model. The presenter is null-checked
        // before mContext is set, but the model is kept exactly as returned.
        presenter = (T) ClassUtils.getClass(this, 0);
        model = (E) ClassUtils.getClass(this, 1);
        if (presenter != null) {
            presenter.mContext = this;
        }

        statusBar = new UltimateBar(this);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setStatusTextAndIconColor(true);
        }
        // Flyme is checked after MIUI, so if both report true the mode ends as 2; if neither does,
        // it stays 3.
        if (OSHelper.isMIUI()) {
            statusBarMode = 1;
        }
        if (OSHelper.isFlyme()) {
            statusBarMode = 2;
        }
        // Subclasses choose the transparent path through isTransparentBar. The other path paints a
        // solid bar, which is transparent only for the two exempted screens.
        if (isTransparentBar()) {
            statusBar.setTransparentBar(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
            statusBar.StatusBarLightMode(this, statusBarMode, true);
        } else {
           if(!tempClass.equals("CommonWebViewActivity") && !tempClass.equals("BindPhoneActivity")) {
               statusBar.setColorBar(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
           }else{
               statusBar.setColorBar(ContextCompat.getColor(this, R.color.transparent));
           }
        }
        // Reset on every create.
        configurationChanged = false;
        // Both hooks run after binding and presenter setup, so subclasses can use bound views and
        // the presenter inside them.
        initView();
        initData();
        // The registry receives a weak reference, so registering does not by itself keep a
        // destroyed activity in memory.
        ActivityManagerUtils.getDefault().addActivity(new WeakReference<>(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurationChanged = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog whenever the screen stops, so a dialog left open does not stay
        // over the next screen.
        LoadingDialog.Dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing so it does not outlive this screen.
        ToastUtils.cancel();
        if (unbinder != null) {
            // Releases the views bound in onCreate.
            unbinder.unbind();
        }
        ActivityManagerUtils.getDefault().removeActivity(new WeakReference<>(this));
        // Releases the share API state held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * return 布局id
     */
    @LayoutRes
    protected abstract int getLayoutId();


    protected abstract boolean isTransparentBar();

    protected void showToast(String message) {
        // Null or empty messages are ignored, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(this, message);
    }

    protected void showToastRes(int resId) {
        // 0 is never a valid resource id, so it is treated as "no message" instead of being passed
        // to getString.
        if (resId == 0) {
            return;
        }
        ToastUtils.show(this, getString(resId));
    }

    protected void showEmptyState() {
        statusView.showEmpty();
    }

    protected void showErrorState() {
        statusView.showError();
    }

    protected void showNoNetworkState() {
        statusView.showNoNetwork();
        // A new listener is set each time this state is shown. On reload it only calls initData
        // when connected; it does not switch the state view back itself.
        statusView.setOnReloadListener(new MultipleStatusView.OnReloadListener() {
            @Override
            public void onReload(View view) {
                if (NetworkUtils.isConnected(BaseActivity.this)) {
                        initData();
                } else {
                    showToast(getString(R.string.not_connected_network));
                }
            }
        });
    }

    protected void showContentState() {
        statusView.showContent();
    }

    protected void launchActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    protected void launchActivityWithExtras(Class c, Bundle bundle) {
        startActivity(new Intent(this, c).putExtras(bundle));
    }

    /**
     * 添加Fragment
     *
     * @param id       　注意是父控件的id
     * @param fragment
     */
    protected void addFragment(int id, Fragment fragment) {
        // Skipping an already added fragment prevents adding the same instance twice, which the
        // fragment manager rejects.
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
    }

    /**
     * 替换Fragment
     *
     * @param id
     * @param fragment
     */
    protected void replaceFragment(int id, Fragment fragment) {
        // Returns only when both the id is 0 and the fragment is null; if just one of them is
        // missing, the replace still runs.
        if (id == 0 && fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    /**
     * 移除fragment
     *
     * @param fragment
     */
    protected void removeFragment(Fragment fragment) {
        // Only a fragment currently attached is removed.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T inflateLayout(Context context, int layoutId) {
        // The cast to T is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 禁止app内字体大小跟随系统字号
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so the font scale stays 1.0 whatever the
        // system setting is. Because this runs on every getResources call, views read the reset
        // values.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarColor(@ColorInt int statusColor) {
        // The runtime check makes this a no-op below API 21; @TargetApi only silences lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (null != window) {
                // The window must draw system bar backgrounds for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super delivers the result to any fragments that asked for it, and the same result is
        // then passed to PermissionUtils.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
