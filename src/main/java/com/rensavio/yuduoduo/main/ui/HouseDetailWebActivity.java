/*
 * Shows a house detail page in a WebView and builds a native header, sharing and login around it.
 * The activity is opened through start, which puts house id, room id and rent into extras;
 * initView reads them back and sets up the fading header, and initData asks the presenter for
 * share data and room detail and then loads the page. Page events arrive as DetailPageCallback
 * calls; results come back through showShare and showRoomDetail. onActivityResult routes login
 * (request 1) and file chooser results. The pending upload callbacks and share fields are shared
 * state between these steps.
 */
package com.rensavio.yuduoduo.main.ui;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.AndroidBug5497Workaround;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.view.jsbridgewebview.CommonWebView;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.rensavio.umeng.ShareCallback;
import com.rensavio.umeng.share.UmengShare;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.manager.CallHelper;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.contract.HouseDetailContract;
import com.rensavio.yuduoduo.main.model.HouseDetailModel;
import com.rensavio.yuduoduo.main.presenter.HouseDetailPresenter;
import com.rensavio.yuduoduo.mine.ui.CommonWebViewActivity;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 房源详情
 */
public class HouseDetailWebActivity extends BaseActivity<HouseDetailPresenter, HouseDetailModel>
        implements HouseDetailContract.View {
    /**
     * Extra keys written by start and read back in initView; both sides must use the same
     * constants.
     */
    private static final String HOUSE_ID_KEY = "house_id";
    private static final String ROOM_ID_KEY = "room_id";
    private static final String RENTAL_KEY = "rental";

    /**
     * Request code for the file chooser, kept apart from request code 1, which onActivityResult
     * treats as a return from LoginActivity.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 2000;
    /*region======================================== ButterKnife ======================================== */
    @BindView(R.id.rl_web_house_detail)
    RelativeLayout rl_web_house_detail;
    @BindView(R.id.cwv_house_detail)
    CommonWebView cwv_house_detail;
    @BindView(R.id.tv_web_house_detail_title)
    TextView tv_web_house_detail_title;
    @BindView(R.id.iv_web_house_detail_back)
    ImageView ivWebHouseDetailBack;
    @BindView(R.id.iv_web_house_detail_share)
    TextView ivWebHouseDetailShare;
    @BindView(R.id.rl_web_house_detail_second)
    RelativeLayout rl_web_house_detail_second;
    @BindView(R.id.tv_web_house_detail_title_second)
    TextView tv_web_house_detail_title_second;
    @BindView(R.id.iv_web_house_detail_back_second)
    ImageView iv_web_house_detail_back_second;
    /*endregion*/

    /*region======================================== Normal Field ======================================== */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending WebView upload callbacks, the array form and the single-Uri form; each is cleared
     * after it gets a value so it is answered once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Replaced by the extra in initView, which gives null when the extra is missing.
     */
    private String rental = "";
    /**
     * Filled in showShare and passed to the consult flow, so it stays empty if consult is tapped
     * before share data arrives.
     */
    private HouseTrackBean trackBean = new HouseTrackBean();
    private String districtName = "";

    private int houseId;
    private int roomId;

    /**
     * These stay null until showShare runs, and the share button passes them to the share call as
     * they are.
     */
    private String shareTitle;
    private String shareDescription;
    private String shareImage;
    private String shareUrl;
    /*endregion*/

    public static void start(Context context, int houseId, int roomId, String rental) {
        // Packs all three values into one Bundle; roomId and houseId are read back with a default
        // of 0.
        Intent intent = new Intent(context, HouseDetailWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(HOUSE_ID_KEY, houseId);
        bundle.putInt(ROOM_ID_KEY, roomId);
        bundle.putString(RENTAL_KEY, rental);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isTransparentBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_house_detail;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        // The presenter must have its view and model before initData calls loadShare and
        // loadDetail.
        presenter.setViewAndModel(this, model);
        toolbar.setVisibility(View.GONE);
        // Both header bars are padded down by the status bar height because isTransparentBar
        // returns true and content draws under the status bar.
        rl_web_house_detail_second.setPadding(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
        rl_web_house_detail.setPadding(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
        rl_web_house_detail.setBackgroundColor(ContextCompat.getColor(this, R.color.color_theme_ffaf27));
        // mutate keeps the alpha change on this background only, not on other users of the same
        // color drawable; the header starts fully transparent with its title hidden.
        rl_web_house_detail.getBackground().mutate().setAlpha(0); //0~255透明度值
        tv_web_house_detail_title.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            houseId = intent.getIntExtra(HOUSE_ID_KEY, 0);
            roomId = intent.getIntExtra(ROOM_ID_KEY, 0);
            rental = intent.getStringExtra(RENTAL_KEY);
        }
        // Shows the rent with trailing zeros dropped by subZeroAndDot, followed by the per-month
        // unit.
        tv_web_house_detail_title.setText(StringUtils.subZeroAndDot(rental) + "元/月");
        setScrollListener();
    }

    private void setScrollListener() {
        // Fades the header in over the first 162 pixels of scroll and switches to white icons and
        // the title past the halfway alpha.
        cwv_house_detail.setOnScrollChangeListener(new CommonWebView.OnWebScrollChangeListener() {
            @Override
            public void onWebScrollChanged(int x, int y, int oldX, int oldY) {
                int maxY = 162;
                if (y >= 0 && y < maxY) {
                    // Maps scroll to alpha 0 to 254 with integer division: y = 81 gives 255*81/162
                    // = 127, which keeps gray icons; y = 82 gives 129, which switches to white
                    // icons and shows the title.
                    int currentY = 255 * y / maxY;
                    rl_web_house_detail.getBackground().mutate().setAlpha(currentY);
                    if (currentY > 128) {
                        ivWebHouseDetailBack.setImageResource(R.mipmap.icon_back_white);
                        Drawable rightDrawable = ContextCompat.getDrawable(HouseDetailWebActivity.this, R.mipmap.icon_share_white);
                        if (rightDrawable != null) {
                            // Bounds use the minimum width for both sides, which gives a square
                            // icon; compound drawables do not show without bounds.
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumWidth());
                            ivWebHouseDetailShare.setCompoundDrawables(null, null, rightDrawable, null);
                        }
                        tv_web_house_detail_title.setVisibility(View.VISIBLE);
                    } else {
                        ivWebHouseDetailBack.setImageResource(R.mipmap.icon_back_gray);
                        Drawable rightDrawable = ContextCompat.getDrawable(HouseDetailWebActivity.this, R.mipmap.icon_share_black);
                        if (rightDrawable != null) {
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumWidth());
                            ivWebHouseDetailShare.setCompoundDrawables(null, null, rightDrawable, null);
                        }
                        tv_web_house_detail_title.setVisibility(View.GONE);
                    }
                } else if (y >= maxY) {
                    rl_web_house_detail.getBackground().mutate().setAlpha(255);
                    tv_web_house_detail_title.setVisibility(View.VISIBLE);
                    ivWebHouseDetailBack.setImageResource(R.mipmap.icon_back_white);
                    Drawable rightDrawable = ContextCompat.getDrawable(HouseDetailWebActivity.this, R.mipmap.icon_share_white);
                    if (rightDrawable != null) {
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumWidth());
                        ivWebHouseDetailShare.setCompoundDrawables(null, null, rightDrawable, null);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no connection, neither the presenter calls nor the page load run; only the
        // no-network state is shown.
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
            return;
        }
        showContentState();

        // loadShare fills the share fields and trackBean. loadDetail with type 1 comes back to
        // showRoomDetail, which submits a view record.
        presenter.loadShare(roomId, houseId);
        presenter.loadDetail(roomId, houseId, 1);
        loadWebView();
    }

    private void loadWebView() {
        // The URL carries the account's openId and phone as they are at load time, so
        // onActivityResult reloads it after a login.
        String url = "https://wap.rental.example/#/appDetails?hid="+roomId+"&houseid="+houseId+"&openid="+AccountManager.getInstance().getOpenId()+"&phone="+AccountManager.getInstance().getPhone()+"&tag=app";
        cwv_house_detail.loadDetailPage(this, url, new CommonWebView.DetailPageCallback() {
            @Override
            public void onConsult() {
                CallHelper.getInstance().startConsult(HouseDetailWebActivity.this, trackBean, districtName);
            }

            @Override
            public void onCheckLogin() {
                if (!AccountManager.getInstance().isLogin()) {
                    // Request code 1 makes onActivityResult reload the page when the user comes
                    // back logged in.
                    startActivityForResult(new Intent(HouseDetailWebActivity.this, LoginActivity.class), 1);
                }
            }

            @Override
            public void onRent() {
                if (!AccountManager.getInstance().isLogin()) {
                    startActivityForResult(new Intent(HouseDetailWebActivity.this, LoginActivity.class), 1);
                } else {
                    // Type 2 makes showRoomDetail open RentalActivity with the loaded room data
                    // and not submit a record.
                    presenter.loadDetail(roomId, houseId, 2);
                }
            }

            @Override
            public void onOpenPage(String extras, String title, String url) {
                CommonWebViewActivity.start(HouseDetailWebActivity.this, url, title, 2, extras);
            }

            // An empty title brings back the main transparent header. A non-empty title switches
            // to the second header only when the WebView has history to go back to, and its back
            // button then steps back in that history.
            @Override
            public void onTitleChanged(String title) {
                if (TextUtils.isEmpty(title)) {
                    if (rl_web_house_detail != null) {
                        rl_web_house_detail.setVisibility(View.VISIBLE);
                    }
                    if (rl_web_house_detail_second != null) {
                        rl_web_house_detail_second.setVisibility(View.GONE);
                    }
                } else {
                    if (cwv_house_detail != null && cwv_house_detail.canGoBackPage()) {
                        if (rl_web_house_detail != null) {
                            rl_web_house_detail.setVisibility(View.GONE);
                        }
                        if (rl_web_house_detail_second != null) {
                            rl_web_house_detail_second.setVisibility(View.VISIBLE);
                        }
                        tv_web_house_detail_title_second.setText(title);
                        // The listener is set again on every title change; each time it only calls
                        // goBackPage.
                        iv_web_house_detail_back_second.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cwv_house_detail.goBackPage();
                            }
                        });
                    }
                }
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uef, ValueCallback<Uri[]> uefal) {
                // A null argument leaves any earlier pending callback in place, so
                // onActivityResult may answer a callback from an earlier request.
                if (uef != null) {
                    uploadMessage = uef;
                }

                if (uefal != null) {
                    uploadMessageAboveL = uefal;
                }

                openFileChooser();
            }

            @Override
            public void onCallPhone(String phone) {
                AppUtils.callPhone(HouseDetailWebActivity.this, phone);
            }

            @Override
            public void onServicePhone() {
                ServicePhoneDialog.show(HouseDetailWebActivity.this, "请确认是否拨打400-000-0000？", "400-000-0000");
            }
        });
    }

    /**
     * Bound to both header buttons through the generated ViewBinding, which calls this method with
     * the clicked view.
     */
    @OnClick({R.id.iv_web_house_detail_back, R.id.iv_web_house_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_web_house_detail_back:
                finish();
                break;
            case R.id.iv_web_house_detail_share:
                // Shares with whatever showShare has set; if share data has not arrived yet, the
                // title, description, image and url are null. The result callbacks do nothing.
                UmengShare
                        .getInstance()
                        .setIconResId(R.mipmap.icon_logo)
                        .shareMiniProgram(this, roomId, houseId, shareTitle, shareDescription, shareImage, shareUrl, new ShareCallback() {
                            @Override
                            public void onError(SHARE_MEDIA platform_type, Throwable throwable) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform_type) {

                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down and share resources released before super.onDestroy.
        if (cwv_house_detail != null) {
            cwv_house_detail.destroyWebView();
        }
        UmengShare.getInstance().release(this);
        super.onDestroy();
    }

    /*region======================================== Interface ======================================== */
    @Override
    public void showShare(HouseDetailShareBean data) {
        // bizType 1 and 2 choose the title prefix; any other value leaves it empty. For example,
        // bizType 2, title A and price 1500 give "合租 · A  租金:1500元/月".
        if (data == null) return;
        String shareTitle1 = "";
        switch (data.getBizType()) {
            case 1:
                shareTitle1 = "整租";
                break;
            case 2:
                shareTitle1 = "合租";
                break;
            default:
                break;
        }
        shareTitle = shareTitle1 + " · " + data.getTitle() + "  租金:" + data.getPrice() + "元/月";
        shareDescription = data.getEstate() + "  " + data.getHouseLayerOut() + "  " + data.getArea() + "㎡";

        shareImage = data.getImageAddress();

        // The shared link points at the details route, not the appDetails route loaded in the
        // WebView.
        shareUrl = "https://wap.rental.example/#/details?hid=" + roomId + "&houseid=" + houseId;

        trackBean.setTitle(data.getTitle());
        trackBean.setPrice(data.getPrice());
        trackBean.setContentUrl(shareUrl);
        trackBean.setDescription(shareDescription);
        trackBean.setImgUrl(shareImage);
        trackBean.setContent("");
        // A null district keeps the previous value, which is "" at first.
        if (data.getDistrictName() != null) {
            districtName = data.getDistrictName();
        }
    }

    @Override
    public void showRoomDetail(HouseDetailBean.RoomDetailBean data, final int type) {
        // Type 1 comes from initData and records the view with the rent passed in at start; type 2
        // comes from onRent; other values do nothing.
        if (type == 1) {
            presenter.submitRecord(houseId, data.getHID(), rental, data.getDistrict(), data.getName());
        } else if (type == 2) {
            RentalActivity.start(this, data);
        }
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }
    /*endregion*/



    /*region======================================== File ======================================== */
    private void openFileChooser() {
        // Accepts any openable content of any MIME type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded to UmengShare before the request code is checked.
        UmengShare.getInstance().onActivityResult(this, requestCode, resultCode, intent);
        switch (requestCode) {
            case FILE_CHOOSER_REQUEST_CODE:
                // Nothing is waiting for a file, so the result is dropped.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                // A missing intent, for example after a cancel, gives a null result, which is
                // still delivered so the pending callback is completed.
                Uri result = intent == null
                        ? null
                        : intent.getData();
                // The array callback is answered first; the single-Uri callback gets a result only
                // when no array callback is pending.
                if (uploadMessageAboveL != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                break;

            // Return from LoginActivity: the page is reloaded only if the login succeeded, so the
            // URL picks up the new openId and phone.
            case 1:
                boolean isLogin = AccountManager.getInstance().isLogin();
                if (isLogin) {
                    loadWebView();
                }
                break;

            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Answers only the array callback for the file chooser request; otherwise nothing is
        // delivered.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple selections come as ClipData, but a non-null data string then replaces them
            // with a single Uri. On cancel or with no data, null is delivered, and the callback is
            // still answered and cleared.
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
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume and paused before super.onPause.
        cwv_house_detail.resumeWebView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        cwv_house_detail.pauseWebView();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity while on the detail route (URL contains appDetails) or when no
        // URL is loaded. On any other page it steps back in web history if possible; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && cwv_house_detail != null) {
            if (cwv_house_detail.getUrl() == null || cwv_house_detail.getUrl().contains("appDetails")) {
                finish();
            } else if (cwv_house_detail.canGoBackPage()) {
                cwv_house_detail.goBackPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /*endregion*/
}
