/*
 * Builds the same screen shell as BaseActivity for screens that host fragments. It differs in a
 * few ways: it queries for a hot patch at start, puts the subclass layout in a plain
 * RelativeLayout instead of a multi-state view, and binds ButterKnife against the whole activity.
 * The toolbar keeps its default styling, and there are no analytics calls or share release.
 * onCreate runs in this order: patch query, base layout, subclass layout inserted at index 0,
 * binding, presenter and model lookup, status bar, initView, initData, and then registration with
 * ActivityManagerUtils. onDestroy unbinds and unregisters.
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
import com.galvirix.common.utils.OSHelper;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.utils.UltimateBar;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.galvirix.common.widget.CommonToolbar;
import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.R;
import com.taobao.sophix.SophixManager;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : 承载Fragment界面的Activity基类
 * </pre>
 */
public abstract class BaseFragmentActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    /**
     * Width and height of -1 are MATCH_PARENT; one static instance is shared by all instances.
     */
    protected static final RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(-1, -1);
    protected RelativeLayout statusContainer;
    protected RelativeLayout container;
    protected CommonToolbar toolbar;
    protected T presenter;
    protected E model;
    private Unbinder unbinder;

    public UltimateBar statusBar;

    /**
     * Set to true in onConfigurationChanged and cleared at the end of onCreate setup.
     */
    private boolean configurationChanged = false;
    private boolean recreating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of any subclass, before the layout is set.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // Must come before the findViewById calls that read container, toolbar and
        // statusContainer.
        setContentView(R.layout.activity_base_fragment_container);
        container = (RelativeLayout) findViewById(R.id.base_container);
        toolbar = (CommonToolbar) findViewById(R.id.base_toolbar);
        statusContainer = (RelativeLayout) findViewById(R.id.base_container_multiple);

		/*** 将布局集合添加到statusContainer中***/
        View layoutView = inflateLayout(this, getLayoutId());
        layoutView.setLayoutParams(matchParams);
        // Index 0 keeps the subclass layout under any other children of statusContainer.
        statusContainer.addView(layoutView, 0);

		/*** 绑定control ***/
        unbinder = ButterKnife.bind(this);
        // Index 0 gives the presenter and index 1 the model; only the presenter is null-checked.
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
        //状态栏模式：1 MIUI，2 Flyme，3 其他
        int statusBarMode = 3;
        // Flyme is checked last, so it wins if both checks return true; otherwise the mode stays
        // 3.
        if (OSHelper.isMIUI()) {
            statusBarMode = 1;
        }
        if (OSHelper.isFlyme()) {
            statusBarMode = 2;
        }

        if (isTransparentBar()) {
            // Here light mode is applied before the transparent bar, the reverse of BaseActivity's
            // order.
            statusBar.StatusBarLightMode(this, statusBarMode, true);
            statusBar.setTransparentBar(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
        } else {
            // Unlike BaseActivity, no screen is exempted by name; the solid bar is always the
            // theme color.
            statusBar.setColorBar(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
        }
        // Set by onConfigurationChanged; only a new onCreate clears it.
        configurationChanged = false;
        // Runs after binding and presenter setup, so subclasses can rely on both here.
        initView();
        initData();
        // A weak reference is registered, so the registry does not keep the activity alive by
        // itself.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open loading dialog when the screen stops.
        LoadingDialog.Dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing before the screen is torn down.
        ToastUtils.cancel();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManagerUtils.getDefault().removeActivity(new WeakReference<>(this));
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
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(this, message);
    }

    protected void showToastRes(int resId) {
        // 0 is never a valid resource id, so it is skipped before getString.
        if (resId == 0) {
            return;
        }
        ToastUtils.show(this, getString(resId));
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
        // Prevents adding an already attached fragment a second time.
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
        // Returns only if both the id is 0 and the fragment is null.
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
        return (T) LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 禁止app内字体大小跟随系统字号
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Resets the configuration to defaults on each call, keeping the font scale at 1.0
        // whatever the system setting is.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarColor(@ColorInt int statusColor) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (null != window) {
                // Without this flag the window ignores the status bar color set next.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After super delivers results to any requesting fragments, PermissionUtils receives the
        // same result.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
