/*
 * Shows one web page inside a toolbar screen and links the page to app features. The static start
 * overloads pack the URL, title and options into a Bundle. initView reads them back and builds the
 * WebView with its settings, two clients and a JavaScript object named "App". initData then loads
 * the URL when a network is connected. Page callbacks update the toolbar title, the progress bar
 * and the back button, and the back key walks WebView history. Login, file-picker and other screen
 * results come back through onActivityResult, which may rebuild url, reload or exit. Share taps
 * either go through the presenter, whose answers arrive in showShareInfo or showGameDetail, or
 * share a WebBean directly. onDestroy detaches and destroys the WebView.
 */
package com.rensavio.yuduoduo.mine.ui;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galvirix.common.utils.JsonUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.view.jsbridgewebview.BridgeInitializer;
import com.galvirix.common.view.jsbridgewebview.WVJBWebViewClient;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.rensavio.umeng.ShareCallback;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.CommonShareBean;
import com.rensavio.yuduoduo.bean.GameDetailBean;
import com.rensavio.yuduoduo.bean.WebBean;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.main.ui.SearchResultActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.manager.CallHelper;
import com.rensavio.yuduoduo.mine.contract.CommonWebViewContract;
import com.rensavio.yuduoduo.mine.model.CommonWebViewModel;
import com.rensavio.yuduoduo.mine.presenter.CommonWebViewPresenter;

import java.util.HashMap;
import java.util.Map;

public class CommonWebViewActivity extends BaseActivity<CommonWebViewPresenter, CommonWebViewModel> implements CommonWebViewContract.View {

    /**
     * Extras key for the serializable WebBean; the full start overload writes it and
     * readIntentArguments reads it back.
     */
    private static final String WEBVIEW_BEAN_KEY = "WEBVIEW_BEAN";
    private static final String FLOW_ID_KEY = "webview_flowId";
    /**
     * Request code that routes the picker result in onActivityResult to whichever file-chooser
     * callback is waiting.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    private WebBean webBean;

    /**
     * Opens a plain page with every option off; a null context returns silently, and the full
     * overload also drops empty URLs.
     */
    public static void start(Context context, String url, String title) {
        if (context == null) {
            return;
        }
        start(context, url, title, 0, false, false, 0, 0, 0, false, null, false, null);
    }

    /**
     * With forceBack true, the back key finishes the page at once instead of walking WebView
     * history.
     */
    public static void start(Context context, String url, String title, boolean forceBack) {
        if (context == null) {
            return;
        }
        start(context, url, title, 0, false, false, 0, 0, 0, false, null, forceBack, null);
    }

    /**
     * When type is 2, the share button with infoOrActId 0 passes this flowId to
     * presenter.loadShareInfo.
     */
    public static void start(Context context, String url, String title, int type, String flowId) {
        if (context == null) {
            return;
        }
        start(context, url, title, type, false, false, 0, 0, 0, false, flowId, false, null);
    }

    /**
     * Fixes infoOrActId to 2, so the share button shares this WebBean itself and makes no
     * presenter call.
     */
    public static void start(Context context, String url, String title, int type, WebBean webBean) {
        if (context == null) {
            return;
        }
        start(context, url, title, type, false, false, 2, 0, 0, false, null, false, webBean);
    }

    /**
     * With infoOrActId 1, the share tap parses flowId with Long.parseLong, so a flowId such as
     * "123" becomes 123L at click time.
     */
    public static void start(Context context, String url, String title, int type, String flowId, int infoOrActId) {
        if (context == null) {
            return;
        }
        start(context, url, title, type, false, false, infoOrActId, 0, 0, false, flowId, false, null);
    }

    /**
     * Full overload that the others delegate to. It rejects a null context, an empty URL and the
     * literal text "null" before building the Bundle.
     */
    public static void start(Context context, String url, String title,
                             int type, boolean openBridge, boolean zoomable,
                             int infoOrActId, int shareRewardId, int shareType,
                             boolean finishToMain, String flowId, boolean forceBack, WebBean webBean) {
        if (null == context
                || TextUtils.isEmpty(url)
                || url.equals("null")
                || url.equals("")) {
            return;
        }
        url = url.replaceAll(" +", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // These keys must match the ones readIntentArguments reads. The progress bar color and
        // height keys are not written here, so they take their defaults unless a caller passes its
        // own Bundle to start(Context, Bundle).
        Bundle b = new Bundle();
        b.putString("webview_url", url);
        b.putString("webview_title", title);
        b.putInt("webview_type", type);
        b.putBoolean("webview_isopenjsbridge", openBridge);
        b.putBoolean("webview_zoomable", zoomable);
        b.putInt("webview_info_or_act_id", infoOrActId);
        b.putInt("webview_sharerewardid", shareRewardId);
        b.putInt("webview_sharetype", shareType);
        b.putBoolean("webview_is_finish_to_main", finishToMain);
        b.putBoolean("webview_foce_back", forceBack);
        b.putString(FLOW_ID_KEY, flowId);
        b.putSerializable(WEBVIEW_BEAN_KEY, webBean);
        start(context, b);
    }

    /**
     * A null bundle is replaced by an empty one; the screen then opens with an empty url and shows
     * the empty state.
     */
    public static void start(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent i = new Intent(context, CommonWebViewActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    protected String title;
    /**
     * The address actually loaded. It can differ from originalUrl when user parameters are
     * appended for the activityID=8 case.
     */
    protected String url = "";
    /**
     * The URL as passed in, kept so a later login can rebuild url from it without appending the
     * user parameters twice.
     */
    protected String originalUrl = "";
    // The page now shown, kept for the script bridge, which runs off the main thread.
    private volatile String pageUrl = "";
    protected WebView webView;
    protected FrameLayout webViewContainer;
    protected LinearLayout parentContainer;
    protected ProgressBar progressBar;
    protected BridgeInitializer jsBridge;
    protected WebSettings webSettings;
    protected int type;
    protected boolean zoomable;

    // progress bar params
    protected int progressBarColor = Color.parseColor("#FFAF27");
    /**
     * Converted to pixels by dpToPx when the progress bar is built.
     */
    protected float progressBarHeight = 1.5f;  // dp

    /**
     * The bridge is initialized only when this flag is set and jsBridge is non-null at the moment
     * CommonWebViewClient is constructed.
     */
    protected boolean openJsBridge;
    protected Bundle extras;
    protected CommonWebViewClient webViewClient;

    // web local action
    protected boolean backNavigationEnabled = true;
    /**
     * Read from the "webview_foce_back" extra; checked first in onBackPressed.
     */
    private boolean forceBack = false;
    // Share params
    protected int infoOrActId;
    protected int shareRewardId;
    protected int shareType;
    protected boolean finishToMain;
    /**
     * The identifier sent to the presenter for share data; it may be null when the caller gave
     * none.
     */
    private String flowId;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    /**
     * Pending single-Uri callback from the older openFileChooser entry points; cleared after the
     * result is delivered.
     */
    private ValueCallback<Uri> fileChooserCallback;
    /**
     * Pending multi-Uri callback from onShowFileChooser; when both callbacks are set,
     * onActivityResult serves this one.
     */
    private ValueCallback<Uri[]> fileChooserCallbacks;

    @Override
    protected void initView() {
        // The presenter must be wired before any share tap, because the share button calls
        // presenter.loadShareInfo or presenter.loadGameDetail.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleViewGravity(Gravity.CENTER);//标题控件居中显示
        toolbar.setVisibility(View.VISIBLE);
        toolbar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run before the title check and initViews, because both depend on title, url and
        // type from the extras.
        readIntentArguments();

        // The title is compared literally; only these two titles get the theme-colored status bar,
        // white back icon and white title.
        if (title.equals("注册协议") || title.equals("租客信息")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBar.setStatusTextAndIconColor(true);
            }
            statusBar.setColorBar(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
            toolbar.setLeftIcon(R.mipmap.icon_back_white);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            toolbar.setTitleBackgroundColor(R.color.color_theme_ffaf27);
        }
        initViews();

    }

    @Override
    protected void initData() {
        // initViews creates no WebView when url is empty, so there is nothing to load.
        if (null == webView || TextUtils.isEmpty(url)) {
            return;
        }
        // When offline, the page is not loaded at all and the no-network state is shown;
        // reloadPage follows the same rule.
        if (NetworkUtils.isConnected(this)) {
            webView.loadUrl(url);
            LogUtils.d("CommonWebViewActivity loadUrl:", url);
            showContentState();
        } else {
            showNoNetworkState();
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume, mirroring onPause, which pauses it before
        // super.onPause.
        if (null != webView) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    public void updateLeftIconState(boolean visibility) {
        toolbar.setLeftIconState(visibility);
        toolbar.getLeftText().setVisibility(View.GONE);
    }

    /**
     * When history exists and back navigation is enabled, only a click listener is attached to the
     * toolbar's left text, making it go back one page. Without history, the text is hidden. The
     * text is never made visible here.
     */
    public void updateBackButton() {
        if (null != webView) {
            if (webView.canGoBack()) {
                if (backNavigationEnabled) {
                    toolbar.getLeftText().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.goBack();
                        }
                    });
                }
            } else {
                toolbar.getLeftText().setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        if (null != webView) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before it is stopped and destroyed, so no layout
        // still holds a destroyed view.
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field makes initData, reloadPage and the lifecycle methods return early
            // after destruction.
            webView = null;
        }
        if (parentContainer != null) {
            parentContainer.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Read Intent parameters
     */
    protected void readIntentArguments() {
        // The extras field keeps its previous value when the intent carries none.
        if (null != getIntent().getExtras()) {
            extras = getIntent().getExtras();
        }
        if (null != extras) {
            // Both getString calls default to "", so url and title are empty rather than null
            // whenever extras exist.
            url = extras.getString("webview_url", "") == null ? "" : extras.getString("webview_url", "");
            title = extras.getString("webview_title", "") == null ? "" : extras.getString("webview_title", "");
            type = extras.getInt("webview_type", 0);
            zoomable = extras.getBoolean("webview_zoomable", false);
            openJsBridge = extras.getBoolean("webview_isopenjsbridge", false);
            // These two keys only arrive through start(Context, Bundle). The default color here
            // comes from resources and replaces the field initializer.
            progressBarColor = extras.getInt("webview_probarcolor", getResources().getColor(R.color.color_theme_ffaf27));
            progressBarHeight = extras.getFloat("webview_probarheight", 1.5f);
            infoOrActId = extras.getInt("webview_info_or_act_id", 0);
            shareRewardId = extras.getInt("webview_sharerewardid", 0);
            shareType = extras.getInt("webview_sharetype", 0);
            finishToMain = extras.getBoolean("webview_is_finish_to_main", false);
            forceBack = extras.getBoolean("webview_foce_back", false);
            flowId = extras.getString(FLOW_ID_KEY);
            webBean = (WebBean) extras.getSerializable(WEBVIEW_BEAN_KEY);
        }
        originalUrl = url;
        if (!TextUtils.isEmpty(originalUrl) && originalUrl.contains("activityID=8")) {
            url = originalUrl + "&userid=" + AccountManager.getInstance().getUserId() + "&openid=" + AccountManager.getInstance().getOpenId();
        }
    }

    /**
     * Init view.
     */
    protected void initViews() {

        parentContainer = (LinearLayout) findViewById(R.id.commonweb_parent_container);
        webViewContainer = (FrameLayout) this.findViewById(R.id.commonweb_webview_conntainer);

        toolbar.setTitleText(title);
        // An empty title hides the whole toolbar, including the back and share controls.
        if (title.isEmpty()) {
            toolbar.setVisibility(View.GONE);
        }

        // The WebView is created in code only when a URL exists. Every method that uses webView
        // later first checks it for null or relies on this branch.
        if (!TextUtils.isEmpty(url)) {
            webView = new WebView(this);
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lps);
            webViewContainer.addView(webView);
            // Only type 2 changes the toolbar, giving it a gray back icon and a visible share
            // button; other non-zero types behave like 0.
            if (type != 0) {
                if (type == 2) {
                    //设置导航左右iconui
                    toolbar.setLeftIcon(R.mipmap.icon_back_gray);
                    toolbar.setRightIcon(R.mipmap.icon_share_black);
                    toolbar.getRightImage().setVisibility(View.VISIBLE);
                    //分享
                    toolbar.setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flowId passed at start decides what is fetched. For example,
                            // infoOrActId 1 with flowId "42" calls loadGameDetail(42L), and the
                            // answer arrives in showGameDetail.
                            if (infoOrActId == 0) {
                                //分享普通资讯
                                presenter.loadShareInfo(flowId);
                            } else if (infoOrActId == 1) {
                                //分享活动
                                presenter.loadGameDetail(Long.parseLong(flowId));
                            } else if (infoOrActId == 2 && webBean != null) {
                                //普通分享
                                shareWebBean(webBean);
                            }
                        }
                    });
                }
            }
            // The progress bar is added as a child of the WebView. Settings and clients are then
            // applied, and the "App" object is added last. All of this happens before initData
            // calls loadUrl, so the first page already sees window.App.
            initProgressBar();
            initWebSettings();
            initWebViewClient();
            initWebChromeClient();
            addJavascriptBridge();
        } else {
            showEmptyState();
        }
    }

    /**
     * Add javascript
     */
    private void addJavascriptBridge() {
        // Page script reaches these methods as window.App.name(). They run on the WebView's script
        // thread, not the main thread.
        webView.addJavascriptInterface(new AppJsInterface(this), "App");
    }

    public void setBackNavigationEnabled(boolean isEnabled) {
        this.backNavigationEnabled = isEnabled;
    }

    protected void initProgressBar() {
        // WebView extends AbsoluteLayout, so AbsoluteLayout params place the bar at x 0, y 0, full
        // width and progressBarHeight tall.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(progressBarHeight), 0, 0));
        // A ClipDrawable of a solid color, clipped horizontally from the left, so the bar fills
        // left to right as the progress level rises.
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(progressBarColor), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        webView.addView(progressBar);
    }

    /**
     * Init WebView Settings.
     */
    public void initWebSettings() {
        // The cache is cleared each time the screen builds its WebView, and app cache is off, so
        // pages are fetched fresh.
        webView.clearCache(true);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Zoom is enabled only when requested. The on-screen zoom buttons are always turned off,
        // so pinch zoom works without visible controls.
        if (zoomable) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSaveFormData(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.requestFocusFromTouch();
        webView.requestFocus();
    }

    /**
     * Init WebViewClient.
     */
    public void initWebViewClient() {
        // The client's constructor may initialize the bridge, so openJsBridge and jsBridge must be
        // set before this call.
        webViewClient = new CommonWebViewClient(webView, this);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Init WebChromeClient.
     */
    public void initWebChromeClient() {
        CommonWebChromeClient webChromeClient = new CommonWebChromeClient();
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * The checks run in a fixed order: forceBack exits at once, disabled navigation ignores the
     * key, and otherwise WebView history is walked before exiting.
     */
    @Override
    public void onBackPressed() {
        if (forceBack) {
            exitPage();
            return;
        }
        if (!backNavigationEnabled) {
            return;
        }
        if (null != webView) {
            if (webView.canGoBack()) {
                // Steps back through history until an entry's URL differs from the current one.
                // For example, with history [A, B, B] at the last B, i=-1 hits B and is skipped,
                // and i=-2 hits A, so goBackOrForward(-2) is called. If every earlier entry
                // matches, the page exits.
                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                String currentUrl = webView.getUrl();
                for (int i = -1; webView.canGoBackOrForward(i); i--) {
                    if (!currentUrl.equals(mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() + i).getUrl())) {
                        webView.goBackOrForward(i);
                        return;
                    }
                }
                exitPage();
            } else {
                exitPage();
            }
        } else {
            exitPage();
        }
    }

    private class CommonWebViewClient extends WVJBWebViewClient {

        private CommonWebViewClient(WebView webView, Context context) {
            // A no-op default handler for bridge messages sent without a named handler.
            super(webView, new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                }
            });
            if (openJsBridge && jsBridge != null) {
                jsBridge.initialize(this, (Activity) context);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The back control is refreshed on start, finish and error, so it tracks the current
            // history.
            updateBackButton();
            super.onPageFinished(view, url);
            String webTitle = view.getTitle();
            // On API 23 and later the page title is applied here; below 23,
            // CommonWebChromeClient.onReceivedTitle does it, so only one path sets the title. This
            // happens only for the "租客信息" screen, and pages whose URL contains "msgInformation"
            // keep the title passed in.
            if (!TextUtils.isEmpty(webTitle) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (toolbar != null && title.equals("租客信息")) {
                    if (!url.contains("msgInformation")) {
                        toolbar.setTitleText(webTitle);
                    } else {
                        toolbar.setTitleText(title);
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            updateBackButton();
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set at the start of each navigation, so userInfo compares against the page being
            // loaded, not the previous one.
            pageUrl = url;
            updateBackButton();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            super.shouldOverrideUrlLoading(view, url);
            final Activity activity = CommonWebViewActivity.this;
            // URLs beginning with "alipay" are handed to the system as VIEW intents. If no app can
            // take them, a dialog offers the download page. The URL is always consumed.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {//防止没有安装支付宝无法跳转的坑
                    new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }

            if (url.contains(".apk")) {
                Uri uri = Uri.parse("https://d.alipay.com");
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            }

            // http and https links load in this same WebView. Any other scheme is swallowed by
            // returning true, so the WebView never tries to load it.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Methods here run on the WebView's script thread, so anything touching views must be posted
     * to the main thread, as reloadURL does.
     */
    private class AppJsInterface {

        private Context context;

        private AppJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void backtoMain() {
            LogUtils.d("dev", "关闭按钮");
            ((CommonWebViewActivity) context).finish();
        }

        @JavascriptInterface
        public void toHouseList() {
            // Opens the main screen without closing this page.
            launchActivity(MainActivity.class);
        }

        @JavascriptInterface
        public void reloadURL() {
            // WebView methods must run on the main thread, so the reload is posted there from the
            // script thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadPage();
                }
            });
        }

        @JavascriptInterface
        public void customerService() {
            CallHelper.getInstance().startConsult(CommonWebViewActivity.this, new HouseTrackBean(), null);
        }

        @JavascriptInterface
        public void telCounseling() {
            ServicePhoneDialog.show(CommonWebViewActivity.this, "请确认是否拨打400-000-0000？", "400-000-0000");
        }

        @JavascriptInterface
        public void preferentialHouse() {
            SearchResultActivity.start(context, "", "1", "", "tag_discount");
        }

        @JavascriptInterface
        public void collection() {
            // For a guest, this opens login with request code 1; on success onActivityResult
            // rebuilds url and loads again. It does nothing for a logged-in user.
            if (!AccountManager.getInstance().isLoggedIn()) {
                Intent i = new Intent(context, LoginActivity.class);
                CommonWebViewActivity.this.startActivityForResult(i, 1);
            }
        }

        @JavascriptInterface
        public String userInfo() {
            // The result is a JSON string such as {"isLogin":false}. For a logged-in user on the
            // starting host, it also carries openId, userId and userPhone.
            Map<String, Object> parameters = new HashMap<>();
            // Only a page on the host this screen was opened with is told who the user is.
            if (!AccountManager.getInstance().isLoggedIn()
                    || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
                //没登录
                parameters.put("isLogin", false);
            } else {
                //登录
                parameters.put("isLogin", true);
                parameters.put("openId", AccountManager.getInstance().getOpenId());
                parameters.put("userId", AccountManager.getInstance().getUserId());
                parameters.put("userPhone", AccountManager.getInstance().getPhone());
            }
            return JsonUtils.mapToJson(parameters).toString();
        }

    }

    private class CommonWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String webTitle) {
            super.onReceivedTitle(view, webTitle);
            // Below API 23 only, which complements the API 23+ branch in onPageFinished. It
            // follows the same "租客信息" and "msgInformation" rule.
            if (!TextUtils.isEmpty(webTitle) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (toolbar != null && title.equals("租客信息")) {
                    if (!url.contains("msgInformation")) {
                        toolbar.setTitleText(webTitle);
                    } else {
                        toolbar.setTitleText(title);
                    }
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides, and any lower value shows it again, so each new load brings
            // the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileChooserCallback = uploadMsg;
            openImageChooser();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            fileChooserCallback = uploadMsg;
            openImageChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileChooserCallback = uploadMsg;
            openImageChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true promises that filePathCallback will be called later.
            // handleFileChooserResult does this with results, or with null on cancel.
            fileChooserCallbacks = filePathCallback;
            openImageChooser();
            return true;
        }
    }

    private void openImageChooser() {
        // Any MIME type is accepted, despite the chooser's "Image Chooser" title.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    // Convert dp to px.
    public int dpToPx(float dp) {
        // Rounds to the nearest pixel; for example, 1.5 dp at density 3.0 gives 4.5 + 0.5, which
        // casts to 5 px. System display metrics are used, not the activity's resources.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private static final int UNUSED_REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share SDK, so share flows launched from this screen can
        // complete and fire their callbacks.
        UmengShare.getInstance().onActivityResult(this, requestCode, resultCode, data);
        // Request code 1 comes from AppJsInterface.collection. On a successful login the page is
        // built again from originalUrl.
        if (requestCode == 1) {
            if (AccountManager.getInstance().isLoggedIn()) {
                //登录成功，需要重新拼接url
                if (!TextUtils.isEmpty(originalUrl) && originalUrl.contains("activityID=8")) {
                    url = originalUrl + "&userid=" + AccountManager.getInstance().getUserId() + "&openid=" + AccountManager.getInstance().getOpenId();
                }
                initData();
            }
        }
        // Codes from other screens: 9201 with 3332, or 9600 or 9601 with 3200, reload the page,
        // and 9601 with 3201 closes it.
        if (requestCode == 9201 && resultCode == 3332) {
            reloadPage();
        }
        if ((requestCode == 9600 && resultCode == 3200)
                || (requestCode == 9601 && resultCode == 3200)) {
            reloadPage();
        } else if (requestCode == 9601 && resultCode == 3201) {
            exitPage();
        }
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (fileChooserCallback == null && fileChooserCallbacks == null) {
                return;
            }
            // Null when the picker was cancelled or returned no data; the single-Uri callback is
            // then told nothing was chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // When both callbacks are set, the multi-Uri one is served and the single-Uri callback
            // stays set.
            if (fileChooserCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(result);
                fileChooserCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE)
            return;
        if (fileChooserCallbacks == null)
            return;
        Uri[] results = null;
        // -1 is the value of Activity.RESULT_OK.
        if (resultCode == -1) {//RESULT_OK
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // Clip data fills one slot per picked item. If a data string is also present, the
                // next step replaces the array with that one URI; for example, three clip items
                // plus a data string deliver one URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

        }
        // Null results tell the WebView that nothing was chosen. Clearing the field lets the next
        // file input open a new chooser.
        fileChooserCallbacks.onReceiveValue(results);
        fileChooserCallbacks = null;
    }

    /**
     * Reload the current page.
     */
    public void reloadPage() {
        // Uses the same guards as initData, but reload refreshes the page now shown rather than
        // loading url again.
        if (null == webView || TextUtils.isEmpty(url)) {
            return;
        }
        if (NetworkUtils.isConnected(this)) {
            webView.reload();
            showContentState();
        } else {
            showNoNetworkState();
        }
    }

    /**
     * Closing the current page
     */
    public void exitPage() {
        // With finishToMain set, the main screen is started with custom animations before this
        // page finishes.
        if (finishToMain) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.anim_main_in, R.anim.anim_main_out);
        }
        this.finish();
    }

    /**
     * Launch an intent URI as a browsable intent.
     *
     * @param uri
     */
    private void launchIntentUri(String uri) {
        LogUtils.d("alipay", "startUp");
        try {
            Intent alipays = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            alipays.addCategory(Intent.CATEGORY_BROWSABLE);
            alipays.setComponent(null);
            startActivity(alipays);
            LogUtils.d("alipay", "start intent = " + alipays.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
            LogUtils.d("alipay", "error " + e1.getMessage());
        }

    }

    //分享h5页面
    public void shareWebBean(WebBean webBean) {
        // The title, description, URL and image of the WebBean go to the share SDK with the app
        // logo. Success shows a toast, and failure is only logged.
        String shareTitle = webBean.getmShareTitle();
        String shareBody = webBean.getmShareDes();
        String shareUrl = webBean.getmShareUrl();
        String sharePic = webBean.getmShareImg();
        UmengShare.getInstance()
                .setIconResId(R.mipmap.icon_logo)
                .shareWithImage(CommonWebViewActivity.this, shareTitle, shareBody, sharePic, shareUrl, new ShareCallback() {
                    @Override
                    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_Media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_Media, Throwable throwable) {
                        LogUtils.d("share", "分享失败");
                    }
                });
    }

    @Override
    public void showShareInfo(CommonShareBean bean) {
        // The presenter's answer for infoOrActId 0; a null bean is ignored and no share opens.
        if (bean == null) return;
        String shareTitle = bean.getShareTitle();
        String shareDes = bean.getShareDescription();
        String shareUrl = bean.getUrl();
        String sharePic = bean.getPic();
        UmengShare.getInstance()
                .setIconResId(R.mipmap.icon_logo)
                .shareWithImage(CommonWebViewActivity.this, shareTitle, shareDes, sharePic, shareUrl, new ShareCallback() {
                    @Override
                    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_Media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_Media, Throwable throwable) {
                        LogUtils.d("share", "分享失败");
                    }
                });
    }

    @Override
    public void showGameDetail(GameDetailBean bean) {
        if (bean == null) return;
        String shareTitle = bean.getActivityTitle();
        String shareDes = bean.getActivityAbstract();
        String shareUrl = bean.getActivityUrl() + "&type=share";
        String sharePic = bean.getShareImage();
        UmengShare.getInstance()
                .setIconResId(R.mipmap.icon_logo)
                .shareWithImage(CommonWebViewActivity.this, shareTitle, shareDes, sharePic, shareUrl, new ShareCallback() {
                    @Override
                    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_Media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_Media, Throwable throwable) {
                        LogUtils.d("share", "分享失败");
                    }
                });

    }

}
