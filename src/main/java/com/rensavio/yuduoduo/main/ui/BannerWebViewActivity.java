/*
 * Shows one web page in a full-screen WebView that is built in code, with an optional title bar
 * over a transparent status bar and a thin progress strip. The static launch helpers put the URL,
 * title and flags into a Bundle, and the activity reads them in readIntentExtras before initViews
 * builds the views and the clients. The web view, its client and the chrome client share the
 * activity's fields: pendingPageCallback links load and reload to the page-finished bridge call,
 * and the two upload callbacks link the page's file pickers to onActivityResult. Pages reach
 * native code through a JavaScript object named "App", and the back key walks the page history
 * before leaving the screen.
 */
package com.rensavio.yuduoduo.main.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.view.OnScrollChangedCallback;
import com.galvirix.common.view.ToolbarWebView;
import com.galvirix.common.view.jsbridgewebview.BridgeInitializer;
import com.galvirix.common.view.jsbridgewebview.WVJBWebViewClient;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;

/**
 * Banner H5页面展示
 */
public class BannerWebViewActivity extends BaseActivity {

    // 传入参数
    protected Bundle intentExtras;
    // 传入的原始资源和标题
    protected String initialUrl, title;
    // JS相关
    protected BridgeInitializer jsBridge;
    /**
     * Working URL from the intent extras; it is never null after readIntentExtras, and an empty
     * value means no web view is created.
     */
    protected String url;
    /**
     * Payload sent with the page-finished bridge call; it is read but not assigned anywhere in
     * this class.
     */
    protected String pendingMessage;
    //是否启用JS
    protected boolean jsBridgeEnabled;
    /**
     * When true, exitToMain opens MainActivity before finishing.
     */
    protected boolean returnToMain;
    /**
     * Read once in initWebSettings; zoom is turned on only if it is true at that moment.
     */
    protected boolean supportZoom;
    //是否滚动缩放标题栏
    protected boolean scrollScale;

    // 控件相关
    protected WebSettings webSettings;
    /**
     * Built in initWebViewClient; it also sends the bridge call after a page finishes.
     */
    protected BannerWebViewClient webViewClient;
    // 容器
    protected RelativeLayout parentContainer;
    /**
     * Stays null when the URL is empty and is set back to null in onDestroy, so every later use
     * checks for null first.
     */
    protected ToolbarWebView webView;
    /**
     * Created in initProgressBar as a child of the web view, so it exists only when the web view
     * does.
     */
    protected ProgressBar progressBar;
    protected FrameLayout webContainer;
    protected RelativeLayout headLayout;
    protected ImageView backButton;
    protected TextView titleView;

    // 进度条属性
    protected int progressColor = Color.parseColor("#FFAF27");
    /**
     * Height in dp, turned into pixels by dpToPx.
     */
    protected float progressHeight = 1.5f;

    // 是否响应返回键
    protected boolean goBackEnabled = true;

    // 页面加载完成后是否回调H5
    protected boolean pendingPageCallback = true;
    //监听选择文件
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    /**
     * Pending single-file callback from the openFileChooser overloads; it is cleared once a result
     * is delivered.
     */
    private ValueCallback<Uri> uploadMessage;// 文件选择回调
    /**
     * Pending multi-file callback from onShowFileChooser; when it is set, onActivityResult answers
     * it instead of uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageArray;// 文件选择回调

    /**
     * 打开网页：
     * 1. mUrl 目标网页的URL地址
     * 2. mTitle 需要显示的标题，为空时不显示标题栏
     * 3. mType 页面类型
     * 4. isScrollScale 是否滚动缩放标题栏
     */

    public static void launch(Context mContext, String mUrl, String mTitle) {
        if (mContext == null) {
            return;
        }
        // Passes type 0 and no title-bar fading; launchWithType does the URL checks.
        launchWithType(mContext, mUrl, mTitle, 0, false);
    }

    public static void launchWithScroll(Context mContext, String mUrl, String mTitle, boolean isScroll) {
        if (mContext == null) {
            return;
        }
        launchWithType(mContext, mUrl, mTitle, 0, isScroll);
    }

    /**
     * Rejects a null context, an empty URL and the literal text "null", then removes all spaces.
     * For example " a b " becomes "ab", while "   " becomes empty and nothing is started.
     */
    public static void launchWithType(Context mContext, String mUrl, String mTitle,
                                      int mType, boolean isScrollScale) {
        if (mContext == null || TextUtils.isEmpty(mUrl) || mUrl.equals("null") || mUrl.equals("")) {
            return;
        }
        mUrl = mUrl.replaceAll(" +", "");//去掉字符串的所有空格
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("webview_url", mUrl);
        mBundle.putString("webview_title", mTitle);
        mBundle.putInt("webview_type", mType);
        mBundle.putBoolean("webview_is_scroll_scale", isScrollScale);
        launchWithBundle(mContext, mBundle);
    }

    public static void launchWithBundle(Context mContext, Bundle bundle) {
        if (mContext == null) {
            return;
        }
        // A null bundle still starts the page, but readIntentExtras then finds no URL and the
        // empty state is shown.
        Bundle mBundle = (bundle == null) ? new Bundle() : bundle;
        Intent intent = new Intent(mContext, BannerWebViewActivity.class);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }


    //===============Activity生命周期===========

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_web_view;
    }

    //透明状态栏
    @Override
    protected boolean isTransparentBar() {
        return true;
    }

    @Override
    protected void initView() {
        // readIntentExtras has to run first, because initViews decides from url and title whether
        // to build the web view and the title bar.
        readIntentExtras();
        initViews();
    }


    @Override
    protected void initData() {
        // Nothing is loaded when initViews skipped the web view. With no network the URL is not
        // requested at all, and reloadPage can try again later.
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (NetworkUtils.isConnected(this)) {
                webView.loadUrl(url);
                // Arms the one-time bridge call that onPageFinished sends for this load.
                pendingPageCallback = true;
                showContentState();
            } else {
                showNoNetworkState();
            }
        }
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            // Forwarding the lifecycle lets the page pause and resume its processing along with
            // the activity.
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // destory()之前需要从父窗口中remove()
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Stops loading and turns off JavaScript before destroy, so the page can make no
            // further calls into the App interface while it is torn down.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            // NULL 释放内存
            webView = null;
        }
        if (parentContainer != null) {
            parentContainer.removeAllViews();
        }
        super.onDestroy();
    }

    //===============初时页面初始化===========

    /**
     * 接收通过Intent传入的参数
     */
    protected void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            intentExtras = getIntent().getExtras();
        }
        if (intentExtras != null) {
            // The default "" covers a missing key, and the null test covers a key stored with a
            // null value, so url and title always end up non-null.
            url = intentExtras.getString("webview_url", "") == null ? "" : intentExtras.getString("webview_url", "");//url地址
            title = intentExtras.getString("webview_title", "") == null ? "" : intentExtras.getString("webview_title", "");//标题
            scrollScale = intentExtras.getBoolean("webview_is_scroll_scale", false);//是否滚动缩放标题栏
        }
        initialUrl = url; // 记住最初的URL
    }

    /**
     * 初始化基本控件
     */
    protected void initViews() {
        parentContainer = (RelativeLayout) findViewById(R.id.commonweb_parent_container);
        webContainer = (FrameLayout) findViewById(R.id.banner_webview_conntainer);

        headLayout = (RelativeLayout) findViewById(R.id.banner_head);
        backButton = (ImageView) findViewById(R.id.iv_web_house_detail_back);
        titleView = (TextView) findViewById(R.id.tv_web_house_detail_title);

        // The shared toolbar is hidden, and the activity's own headLayout shows the title instead.
        toolbar.setTitleText(title);
        toolbar.setVisibility(View.GONE);
        titleView.setText(title);
        // With a title, the bar is padded by the status-bar height because the bar is transparent,
        // and its background starts fully transparent. Without a title, the bar is hidden
        // completely.
        if (!TextUtils.isEmpty(title)) {
            //设置状态栏高度
            headLayout.setPadding(0, DeviceUtils.getStatusBarHeight(BannerWebViewActivity.this), 0, 0);
            headLayout.getBackground().mutate().setAlpha(0);
        } else {
            headLayout.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The web view is made only for a non-empty URL. Otherwise webView stays null, and every
        // method that uses it has to check for null.
        if (!TextUtils.isEmpty(url)) {

            //初始化webview
            webView = new ToolbarWebView(this);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
            webContainer.addView(webView);

            // Order matters: the progress bar is added into the web view, and the settings and
            // clients need the web view to exist.
            initProgressBar();
            initWebSettings();
            initWebViewClient();
            initWebChromeClient();
            addJsBridge();

            if (scrollScale) {
                webView.setOnScrollChangedCallback(webView, new OnScrollChangedCallback() {
                    @Override
                    public void onScrollChanged(int h) {
                        LogUtils.d("jack", "gaodu" + h);
                        // Fades the bar over the first 162 px of scroll, with alpha = 255*h/162 in
                        // integer math. At h=81 the alpha is 127, so the icons stay white. At
                        // h=100 it is 157, which is above 128, so the icon and title turn gray.
                        if (h >= 0 && h < 162) {
                            int i = 255 * h / 162;
                            headLayout.getBackground().mutate().setAlpha(i);
                            LogUtils.d("jack", "i:" + i);
                            // 改变返回箭头
                            if (i > 128) {
                                backButton.setImageResource(R.mipmap.icon_back_gray);
                                titleView.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                backButton.setImageResource(R.mipmap.icon_back_white);
                                titleView.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else if (h >= 162) {
                            headLayout.getBackground().mutate().setAlpha(255);
                            backButton.setImageResource(R.mipmap.icon_back_gray);
                            titleView.setTextColor(getResources().getColor(R.color.color_333333));
                        }

                    }

                    @Override
                    public void onPageTop() {
                    }

                    @Override
                    public void onPageEnd() {
                    }
                });
            }
        } else {
            showEmptyState();
        }
    }

    // JS与Native交互的桥梁
    private void addJsBridge() {
        // Exposes JsInterface to page scripts as window.App.
        webView.addJavascriptInterface(new JsInterface(this), "App");
    }

    //关闭返回键的返回功能
    public void setGoBackEnabled(boolean enabled) {
        this.goBackEnabled = enabled;
    }

    /**
     * 初始化进度条
     */
    protected void initProgressBar() {
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The AbsoluteLayout parameters put the strip at x=0, y=0 inside the web view, full width
        // and progressHeight tall.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, dpToPx(progressHeight), 0, 0));
        // A ClipDrawable that clips from the left shows the color in proportion to the progress
        // level, which gives a plain colored bar.
        Drawable progressDrawable = new ClipDrawable(new ColorDrawable(progressColor),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
        webView.addView(progressBar);
    }

    /**
     * 初始化WebSettings
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebSettings() {
        // Clears the cache before every page, and the app cache stays off, so each launch fetches
        // fresh content.
        webView.clearCache(true);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (supportZoom) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
        }
        // Even when zoom is on, the on-screen zoom buttons stay hidden and only pinch zoom works.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSaveFormData(true);

        // 设置https和http混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Taking focus lets form fields in the page receive touch input and show the keyboard.
        webView.requestFocusFromTouch();
        webView.requestFocus();
    }

    /**
     * 初始化WebViewClient
     */
    public void initWebViewClient() {
        webViewClient = new BannerWebViewClient(webView, this);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 初始化WebChromeClient
     */
    public void initWebChromeClient() {
        webView.setWebChromeClient(new BannerChromeClient());
    }

    @Override
    public void onBackPressed() {
        // While goBackEnabled is false the back key does nothing, not even closing the activity.
        if (!goBackEnabled) {
            return; // 禁用时不响应物理返回键
        }
        if (this.webView != null) {
            if (this.webView.canGoBack()) {
                // 返回前一个客户端访问的URL（如果存在）
                WebBackForwardList mWebBackForwardList = this.webView
                        .copyBackForwardList();
                String currentUrl = this.webView.getUrl();
                // Steps back from -1 while history allows it and jumps to the first entry whose
                // URL differs from the current one, which skips repeated entries. For example,
                // with history [A, B, B] at B: -1 gives B, -2 gives A, so it goes back two steps.
                for (int i = -1; this.webView.canGoBackOrForward(i); i--) {
                    String goBackUrl = mWebBackForwardList.getItemAtIndex(
                            mWebBackForwardList.getCurrentIndex() + i).getUrl();
                    if (!currentUrl.equals(goBackUrl)) {
                        this.webView.goBackOrForward(i);
                        return;
                    }
                }
                // Every earlier entry has the same URL as the current page, so the activity leaves
                // instead.
                exitToMain();
            } else {
                exitToMain();
            }
        } else {
            exitToMain();
        }
    }

    /**
     * 转换像素
     */
    public int dpToPx(float value) {
        // Uses the system display density and rounds to the nearest pixel. For example, 1.5 dp at
        // density 2.0 gives 3.5, which truncates to 3, and at density 3.0 gives 5.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private class JsInterface {
        private Context context;

        private JsInterface(Context context) {
            this.context = context;
        }

        /* 关闭当前页面 */
        @JavascriptInterface
        public void backtoMain() {
            LogUtils.d("jack", "关闭按钮");
            ((BannerWebViewActivity) this.context).finish();
        }

        /* 跳转主页 */
        @JavascriptInterface
        public void toHouseList() {
            // Starts MainActivity through launchActivity; this page stays open.
            launchActivity(MainActivity.class);
        }

        /* 重新刷新h5页面 */
        @JavascriptInterface
        public void reloadURL() {
            // Bridge methods run on a WebView background thread, and the WebView has to be touched
            // from the UI thread, so the reload is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadPage();
                }
            });
        }


    }

    /**
     * 自定义WebViewClient实例
     */
    private class BannerWebViewClient extends WVJBWebViewClient {
        private BannerWebViewClient(WebView webView, Context context) {
            // The default handler does nothing, so messages from the page that name no registered
            // handler get no reply.
            super(webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {

                }
            });

            // The bridge is set up only when jsBridgeEnabled is already true at construction time,
            // and jsBridge has to be assigned before that.
            if (jsBridgeEnabled) {
                jsBridge.initialize(this, (Activity) context);
            }
        }

        /*
         * 通知应用程序该资源已开始加载。
         */
        @Override
        public void onPageStarted(WebView view, String arg1, Bitmap favicon) {
            super.onPageStarted(view, arg1, favicon);
        }

        /**
         * 网页加载完毕
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // pendingPageCallback is true at the start and after each loadUrl or reload, and it is
            // cleared here. This means the handler is called on the first finish of each load, not
            // on every later finish, such as those caused by redirects.
            if (pendingPageCallback) {

                this.callHandler("com.galvirix.bank94.appCallH5", pendingMessage,
                        new WVJBResponseCallback() {
                            @Override
                            public void callback(Object data) {
                                // A null reply is ignored; otherwise the reply is only logged.
                                if (data == null) {
                                    return;
                                }
                                LogUtils.i("Mytestlog", "callback-finished: "
                                        + data.toString());
                            }
                        });
                pendingPageCallback = false;
            }
        }


        /**
         * 网页出现错误
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        /**
         * 拦截网页加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url2) {
            // 拦截并打开url
            super.shouldOverrideUrlLoading(webView, url2);
            // Every path returns true, so the WebView never follows a link by itself. Web links
            // are loaded explicitly, and any other scheme without a handler here is dropped.
            final Activity activity = BannerWebViewActivity.this;

            // 支付宝链接则启动支付宝客户端，未安装时提示安装
            if (url2.startsWith("alipays:") || url2.startsWith("alipay")) {
                // startActivity throws when no app handles the scheme, and the dialog then offers
                // to open the download page in a browser.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
                } catch (Exception e) {
                    new android.app.AlertDialog.Builder(activity)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }

            // 链接为apk时跳转到支付宝客户端下载页面
            if (url2.contains(".apk")) {
                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
            }

            // 自定义拦截url逻辑
            if (url2.startsWith("http") || url2.startsWith("https")) {
                webView.loadUrl(url2);
            }
            return true;
        }
    }

    /**
     * 自定义WebChromeClient实例
     */

    private class BannerChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The page gets the location only when the user allows it, and only this once.
            new AlertDialog.Builder(BannerWebViewActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // With the retain argument false, the answer applies only to this
                            // request, so the prompt appears again next time.
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            callback.invoke(origin, false, false);
                        }
                    }).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }



        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The strip is hidden at 100 and shown again as soon as a new load reports less.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(webView, progress);
        }

        /**
         * These overloads are not part of the public WebChromeClient API. Older platform WebViews
         * look them up by name, so their signatures must stay as they are.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            uploadMessage = uploadFile;
            startFileChooser();
        }

        public void openFileChooser(ValueCallback uploadFile, String AcceptType) {
            uploadMessage = uploadFile;
            startFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String AcceptType, String capture) {
            uploadMessage = uploadFile;
            startFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will answer through filePathCallback,
            // which happens in onActivityResult.
            uploadMessageArray = filePathCallback;
            startFileChooser();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fixed pairs of request and result codes from screens opened by other code either reload
        // this page or leave through exitToMain. Request 9601 can lead to either, depending on the
        // result code.
        if (requestCode == 9201 && resultCode == 3332) {
            reloadPage();
        }
        if ((requestCode == 9600 || requestCode == 9601) && resultCode == 3200) {
            reloadPage();
        }
        if (requestCode == 9601 && resultCode == 3201) {
            exitToMain();
        }

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // With no pending callback, the file result is dropped.
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }

            // A cancelled pick, or no data, gives null, so the page's pending request is still
            // answered and the WebView can open a chooser again.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (uploadMessageArray != null) {
                handleLollipopResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleLollipopResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageArray == null) {
            return;
        }

        // Stays null when the pick is cancelled, which tells the page that no file was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select returns its files in ClipData, which becomes one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data string replaces any ClipData list, so in that case only that one
                // Uri is delivered.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageArray.onReceiveValue(results);
        // Clearing the callback after answering makes sure each request gets exactly one answer
        // and the next chooser starts fresh.
        uploadMessageArray = null;
    }


    /**
     * 刷新当前页面，供JS调用
     */
    public void reloadPage() {
        // Reloads the current page rather than the launch URL, and like a load it arms the
        // one-time page-finished bridge call.
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (NetworkUtils.isConnected(BannerWebViewActivity.this)) {
                webView.reload();
                pendingPageCallback = true;
                showContentState();
            } else {
                showNoNetworkState();
            }
        }
    }


    /**
     * 退出页面，需要时返回到主页
     */
    public void exitToMain() {
        // Without returnToMain this is a plain finish, which returns to whatever screen lies below
        // in the back stack.
        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_main_in, R.anim.anim_main_out);
        }
        finish();
    }


    //打开文件选择器
    private void startFileChooser() {
        // Asks for any openable content of any MIME type. The result comes back to
        // onActivityResult under FILE_CHOOSER_REQUEST_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 解析intent链接并启动对应应用
     */
    private void launchIntentUrl(String urls) {
        LogUtils.d("alipay", "startUp");
        try {
            // Parses an intent: URI into an Intent.
            Intent intent = Intent.parseUri(urls, Intent.URI_INTENT_SCHEME);
            // Adding the BROWSABLE category and clearing the component leave the choice of app to
            // the system's intent resolution. Parse and start failures are logged and the call
            // does nothing further.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            startActivity(intent);
            LogUtils.d("alipay", "start intent = " + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("alipay", "error " + e.getMessage());
        }
    }
}
