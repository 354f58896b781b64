/*
 * Builds the user's "mine" tab: it shows login state and avatar, and swaps between a landlord
 * panel and a tenant panel based on the account's majordomo flag. Each time the tab resumes or is
 * unhidden, refreshUserState asks the presenter for contracts, contacts, landlords, activities and
 * other data. The presenter answers through the show* callbacks, which fill the cached lists, the
 * sign row and the banner. Click handlers then read those cached lists to open either one screen
 * directly or a picker screen. Changing the avatar goes through TakePhoto, which needs its create,
 * save, activity-result and permission-result calls forwarded from this fragment.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvirix.banner.Banner;
import com.galvirix.banner.listener.OnBannerListener;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.widget.CircleImageView;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.main.ui.GameInfoActivity;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.MineContract;
import com.rensavio.yuduoduo.mine.model.MineModel;
import com.rensavio.yuduoduo.mine.presenter.MinePresenter;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Serves as the MVP view for MinePresenter and also as TakePhoto's result listener and permission
 * invoke listener, so the photo helper reports back to this fragment.
 */
public class MineFragmentNew extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener   {

    @BindView(R.id.iv_mine_head)                protected CircleImageView mMineHeadImg; //头像
    @BindView(R.id.tv_mine_setting)             protected ImageView tv_mine_setting;  //设置
    @BindView(R.id.tv_login_or_register)        protected TextView tv_login_or_register;
    @BindView(R.id.switch_btn)                  protected TextView tv_switch_btn; //切换状态
    @BindView(R.id.ll_mine_frag_majordomo_content)  protected LinearLayout ll_mine_frag_majordomo_content; //房东页面
    @BindView(R.id.ll_mine_frag_client_content)     protected LinearLayout ll_mine_frag_client_content; //租客页面
    @BindView(R.id.mine_ad_banner)              protected Banner mBannerAD; //页面banner广告

    @BindView(R.id.mine_online_pay)              protected LinearLayout mMineBillCount;  //在线支付
    @BindView(R.id.mine_online_repaire)          protected LinearLayout mMineOnlineRepaire;  //在线报修
    @BindView(R.id.mine_online_complaint)        protected LinearLayout mMineomplaint;  //在线投诉
    @BindView(R.id.mine_prepare)              protected LinearLayout mMineClean;  //预约清扫
    @BindView(R.id.mine_lease)                   protected LinearLayout mMineLease;  //在线租房
    @BindView(R.id.mine_housekeeper)             protected LinearLayout mHouseKeeper;  //我的保洁员
    @BindView(R.id.mine_coupon)                  protected LinearLayout mMineCoupon; //我的优惠券
    @BindView(R.id.mine_JD)              protected LinearLayout mMineJD; //京东特供

    @BindView(R.id.iv_mine_top_bg)                protected ImageView iv_mine_top_bg;  //头部背景
    @BindView(R.id.mine_sign_ll)                  protected LinearLayout mMineSignLL;
    @BindView(R.id.mine_sign)                  protected LinearLayout mMineSign;

    /** 合同列表 */
    private List<ContractBean> contractList = new ArrayList<>();
    /** 合同列表 */
    private List<ContactBean> contactList = new ArrayList<>();
    /** 房东列表 */
    private List<LandlordListBean> landlordList = new ArrayList<>();
    /** 协议合同 */
    private  ContactBean signContact;
    /**
     * Holds the take request that invoke found waiting on a permission answer, so
     * onRequestPermissionsResult can hand it back to TakePhoto once the user responds.
     */
    private InvokeParam pendingTakeParam;


    /**
     * Created lazily in getTakePhoto. Every lifecycle forward goes through that getter, so all
     * calls share one instance.
     */
    private TakePhoto takePhotoHelper;
    private String pendingTextOne;
    private String pendingTextTwo;
    private String pendingTextThree;
    /**
     * Created on the first showActivities call and then reused, being cleared at the start of each
     * later call.
     */
    private List<String> bannerImages;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine_new;
    }


    @Override
    protected void setupRootView() {
        // The presenter must receive its view and model here, before refreshUserState issues any
        // load request.
        presenter.setViewAndModel(this,model);
        // dip2px turns the dp values into pixels for the current screen density, so the settings
        // icon offset scales with the device.
        DeviceUtils.setViewMargins(tv_mine_setting,0,DeviceUtils.dip2px(activity,32),DeviceUtils.dip2px(activity,12),0);
    }

    @Override
    protected void lazyLoad(Bundle bundle) {
        // Restores TakePhoto's state from the same bundle that onSaveInstanceState fills below.
        getTakePhoto().onCreate(bundle);
    }

    /**
     * When the user is logged in, loads the avatar and formatted phone and requests contracts,
     * activities, landlords and an upload token. When logged out, it resets the header instead.
     * Contacts and the special-offer info load in both cases, and the role panels are re-synced
     * last.
     */
    private void refreshUserState() {
        if (AccountManager.getInstance().isLoggedIn()) {
            ImageLoaderUtils.load(mMineHeadImg, AccountManager.getInstance().getAvatarUrl(),
                    RequestPresets.createSourceOptions(R.mipmap.icon_default_avatar,R.mipmap.icon_default_avatar));
            String phone = StringUtils.formatPhone(AccountManager.getInstance().getPhone());
            tv_login_or_register.setText(phone);
            presenter.loadContracts();
            presenter.loadActivities();
            presenter.loadLandlords();
            presenter.loadUploadToken();

        } else {
            // The logged-out branch restores the default label and avatar and hides the sign row.
            // The cached lists kept from earlier loads are left as they are.
            tv_login_or_register.setText("登录/注册");
            mMineHeadImg.setImageResource(R.mipmap.icon_default_avatar);
            mMineSignLL.setVisibility(View.GONE);
        }
        // These two requests run in both branches, logged in or not.
        presenter.loadContacts();
        presenter.loadJdInfo();
        updateSwitchButton();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown or hidden with show/hide does not get onResume, so the refresh also
            // runs here whenever the fragment becomes visible.
            refreshUserState();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means a login finished in another activity shows up as soon
        // as the user returns.
        refreshUserState();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // TakePhoto writes its own state into the bundle before the superclass saves.
        getTakePhoto().onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }


    /**
     * One handler serves all the listed ids. Most entries first check login; when the user is
     * logged out they start login and open nothing.
     */
    @OnClick({R.id.switch_btn, R.id.mine_online_pay,R.id.mine_lease,R.id.mine_housekeeper,R.id.iv_mine_head,R.id.mine_landlord_house,
            R.id.mine_landlord_contact,R.id.mine_landlord_renter,R.id.mine_landlord_income,R.id.tv_login_or_register,
            R.id.mine_online_repaire,R.id.mine_online_complaint, R.id.mine_coupon,R.id.mine_prepare,R.id.tv_mine_setting,R.id.mine_JD
            ,R.id.mine_sign,R.id.mine_game})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_btn://切换身份
                // Only flips the stored role flag and re-renders the two panels. No data is
                // reloaded.
                if (AccountManager.getInstance().isMajordomo()) {
                    AccountManager.getInstance().setMajordomo(false);
                } else {
                    AccountManager.getInstance().setMajordomo(true);
                }
                updateSwitchButton();
                break;
            case R.id.iv_mine_head:  //头像上传
                // Taps on the avatar are ignored while a login is already running.
                if (AccountManager.getInstance().isLoginInProgress()) {
                    return;
                }
                // A logged-out user is sent to login. Otherwise a pick-and-crop at 800 by 800
                // starts, and its result comes back through takeSuccess.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().login(getActivity());
                } else {
                    //头像上传
                    PhotoPicker.getInstance().takePhotoWithCropSize(getTakePhoto(),800,800, false, true, true, true, true);

                }
                break;
            case R.id.tv_login_or_register:
                //登录或注册
                if (!AccountManager.getInstance().isLoggedIn()) {
                    AccountManager.getInstance().login(getActivity());
                }
                break;

            case R.id.tv_mine_setting:      //设置
                launchActivity(SettingActivity.class);
                break;
            case R.id.mine_coupon:        //我的优惠券
                if(!AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                }else
                    launchActivity(DiscountCouponActivity.class);
                break;
            case R.id.mine_game:
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                launchActivity(GameListActivity.class);
                break;
            case R.id.mine_online_pay:  //在线支付
                // Opens a web page with the user's openid and tag=app appended as query
                // parameters. The origin parameter differs between this entry and the rental entry
                // below.
                if(AccountManager.getInstance().isLoggedIn()) {
                    CommonWebViewActivity.start(getActivity(),
                            "https://wap.rental-portal.example/#/contractChoose?origin=OnlineBillPay&openid="
                                    + AccountManager.getInstance().getOpenId()+"&tag=app","");
                }
                else
                    AccountManager.getInstance().login(getActivity());
                break;
            case R.id.mine_lease:  //在线租房
                if(AccountManager.getInstance().isLoggedIn())
                    CommonWebViewActivity.start(getActivity(),
                            "https://wap.rental-portal.example/#/contractChoose?origin=contractChick&openid="
                                    + AccountManager.getInstance().getOpenId()+"&tag=app","");
                else
                    AccountManager.getInstance().login(getActivity());
                break;

            case R.id.mine_online_complaint:    //在线投诉
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Chooses by the number of contacts: with 0 it opens the complaint list with null,
                // with 1 it opens it for that contact, and with 2 or more it opens ContactActivity
                // tagged "complaint" so the user can pick one.
                if(contactList == null){
                    return;
                }else if(contactList.size() == 0 || contactList.size() == 1){
                    if(contactList.size() == 0)
                        ComplaintListActivity.start(getActivity(), null);
                    if(contactList.size() == 1)
                        ComplaintListActivity.start(getActivity(), contactList.get(0));
                }else {
                    ContactActivity.start(activity, contactList, "complaint");
                }

                break;
            case R.id.mine_sign:
                // Reads signContact, which is set when showDefaultContact receives non-null data.
                // That same call is the one that makes this row visible.
                String url = "https://wap.rental-portal.example/#/msgInformation?tag=app&couId="+
                        signContact.getContractId()+"&openid="+AccountManager.getInstance().getOpenId();
                CommonWebViewActivity.start(getActivity(),url,"租客信息");
                break;
            //房东--我的房源
            case R.id.mine_landlord_house:
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Follows the same 0/1/many rule as the contact entries, but over landlordList.
                // For example, with three landlord entries the picker opens tagged
                // "landlord_house".
                if(landlordList == null){
                    return;
                }else if(landlordList.size() == 0 || landlordList.size() == 1){
                    if(landlordList.size()== 0)
                        LandlordHouseActivity.start(getContext(),null);
                    if(landlordList.size()== 1)
                        LandlordHouseActivity.start(getContext(),landlordList.get(0));
                }else {
                    LandLordContactActivity.start(activity,landlordList,"landlord_house");
                }
                break;
            //房东--我的合同
            case R.id.mine_landlord_contact:
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Same rule again; with several entries the shared picker opens tagged
                // "landlord_contract".
                if(landlordList == null){
                    return;
                }else if(landlordList.size() == 0 || landlordList.size() == 1){
                    if(landlordList.size()== 0)
                        ContractDetailActivity.start(getActivity(),null);
                    if(landlordList.size()== 1)
                        ContractDetailActivity.start(getActivity(),landlordList.get(0));
                }else {
                    LandLordContactActivity.start(activity,landlordList,"landlord_contract");
                }
                break;
            //房东--我的租客
            case R.id.mine_landlord_renter:
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Same rule; with several entries the picker gets the "landlord_rentars" tag.
                if(landlordList == null){
                    return;
                }else if(landlordList.size() == 0 || landlordList.size() == 1){
                    if(landlordList.size()== 0)
                        LandlordRenterActivity.start(getContext(),null);
                    if(landlordList.size()== 1)
                        LandlordRenterActivity.start(getContext(),landlordList.get(0));
                }else {
                    LandLordContactActivity.start(activity,landlordList,"landlord_rentars");
                }
                break;
            //房东--我的租金收益
            case R.id.mine_landlord_income:
                // Only shows a toast; no screen is opened.
                ToastUtils.show(getActivity(),"功能开发中");
                break;
            //在线报修
            case R.id.mine_online_repaire:
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Repair uses the same contact-count rule as complaints, with the picker tagged
                // "repair".
                if(contactList == null){
                    return;
                }else if(contactList.size() == 0 || contactList.size() == 1){
                    if(contactList.size()== 0)
                        RepairListActivity.start(getActivity(), null);
                    if(contactList.size()== 1)
                        RepairListActivity.start(getActivity(), contactList.get(0));
                }else {
                    ContactActivity.start(activity, contactList, "repair");
                }
                break;
            case R.id.mine_housekeeper: //我的保洁员
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Unlike the neighbouring entries, this one reads contractList. Its third argument
                // is true when no contract exists and false when exactly one is passed.
                if(contractList == null){
                    return;
                }else if(contractList.size() == 0 || contractList.size() == 1){
                    if(contractList.size()==0)
                        MyHousekeeperActivity.start(activity,null,true);
                    if(contractList.size()==1)
                        MyHousekeeperActivity.start(activity,contractList.get(0),false);
                }else {
                    RatingContractListActivity.start(activity, contractList);
                }
                break;
            case R.id.mine_prepare: //预约清扫
                if( !AccountManager.getInstance().isLoggedIn()){
                    AccountManager.getInstance().login(getActivity());
                    return;
                }
                // Cleaning appointments follow the contact-count rule, with the picker tagged
                // "prepare".
                if(contactList == null){
                    return;
                }else if(contactList.size() == 0 || contactList.size() == 1){
                    if(contactList.size()== 0)
                        AppointmentCleanListActivity.start(getActivity(), null);
                    if(contactList.size()== 1)
                        AppointmentCleanListActivity.start(getActivity(), contactList.get(0));
                }else {
                    ContactActivity.start(activity, contactList, "prepare");
                }
                break;
            case R.id.mine_JD:
                // Has no login check, unlike most entries. It hands the presenter a fixed label.
                presenter.uploadFile("京东特供");
                break;

            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto receive camera and crop results and report them through
        // takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void showContracts(List<ContractBean> data) {
        // A null list keeps the previous contents. Otherwise the contents are replaced in place,
        // so the same list object stays in the field.
        if(data == null )
            return;
        contractList.clear();
        contractList.addAll(data);
    }

    @Override
    public void showContacts(List<ContactBean> data) {
        if(data == null )
            return;
        contactList.clear();
        contactList.addAll(data);
    }

    @Override
    public void showDefaultContact(ContactBean data) {
        // Null hides the sign row. Non-null data is stored for the mine_sign click and shows the
        // row.
        if(data == null ) {
            mMineSignLL.setVisibility(View.GONE);
            return;
        }
        signContact = data;
        mMineSignLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLandlords(List<LandlordListBean> data) {
        // The old entries are cleared first. With non-null data the field then refers to the
        // passed list; with null it stays as the empty list.
        this.landlordList.clear();
        if(data != null){
            this.landlordList = data;
        }
    }

    @Override
    public void showActivities(final List<MineActiveBean> data) {
        if(bannerImages == null){
            bannerImages = new ArrayList<>();
        }else {
            bannerImages.clear();
        }

        // With no activities the banner is hidden and no images or listener are set.
        if(data == null || data.size() == 0){
            mBannerAD.setVisibility(View.GONE);
            return;
        }
        mBannerAD.setVisibility(View.VISIBLE);
        // Pictures are added in the same order as data, so banner position i maps to data.get(i)
        // in the click listener. The offscreen limit equals the image count, and pages change
        // every 6000 ms.
        for (MineActiveBean bean : data){
            bannerImages.add(bean.getPic());
        }
        //设置图片集合
        mBannerAD.setImages(bannerImages)
                .setIsCacheBannerImage(false)
                .setIndicatorGravity(6)
                .setOffscreenPageLimit(bannerImages.size())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if(data.size() == 0)
                            return;
                        // Jump type 2 opens the item's url with its title and its flow id as a
                        // string. Type 3 opens GameInfoActivity for the item's activity id. Any
                        // other type does nothing.
                        int type = data.get(position).getJumpType();
                        if(type == 2){
                            String url = data.get(position).getUrl();
                            CommonWebViewActivity.start(activity,url,data.get(position).getTitle(),2,data.get(position).getFlowId()+"");
                        }else if(type == 3){
                            GameInfoActivity.launch(activity,data.get(position).getActivityId());
                        }
                    }
                })
                .setDelayTime(6000)
                .start();

    }

    @Override
    public void showAvatarUrl(String url) {
        // Loads the account's stored avatar URL rather than the url argument, with the default
        // avatar as placeholder and fallback.
        ImageLoaderUtils.load(mMineHeadImg, AccountManager.getInstance().getAvatarUrl(),
                RequestPresets.createSourceOptions(R.mipmap.icon_default_avatar,R.mipmap.icon_default_avatar));

    }

    @Override
    public void showFileUrl(String imgUrl) {
        // Shows the theme colour while the header background loads and again if loading fails.
        Glide.with(activity).load(imgUrl).placeholder(R.color.color_theme_ffaf27).error(R.color.color_theme_ffaf27).into(iv_mine_top_bg);

    }

    @Override
    public void showJdInfo(JdBean data) {
        // Opens the returned link only when data is present.
        if(data != null){
            CommonWebViewActivity.start(getActivity(),data.getLinkAddress(),"",true);
        }
    }

    @Override
    public void onMessage(String message) {
        showToast(message);

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void showBadgeCount(int count) {
        String badgeText = "在线支付(" + count + ")";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results into a TakePhoto permission type, then lets TakePhoto
        // resume the saved pendingTakeParam through this listener.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permission = org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(getActivity(), permission, pendingTakeParam, this);
    }


    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam takeParam) {
        // Checks the permission needed by the requested take method. A WAIT result means the
        // request is still pending, so the param is kept until the answer arrives.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permission = org.devio.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), takeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permission)) {
            this.pendingTakeParam = takeParam;
        }
        return permission;
    }

    public TakePhoto getTakePhoto() {
        if (takePhotoHelper == null) {
            // Wraps a TakePhotoImpl in an invocation handler bound to this fragment, so take calls
            // can be routed through invoke for permission checks before they run.
            takePhotoHelper = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhotoHelper;
    }
    /**
     * A null result, or a null or empty list from result.getImages(), is ignored. Only the first entry is
     * passed on for upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result == null || result.getImages() == null || result.getImages().size() == 0) {
            return;
        }
        uploadAvatar(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    private void uploadAvatar(final ArrayList<TImage> results) {
        // Uploads the compressed image path rather than the original. When no compressed path
        // exists, nothing is uploaded.
        if (results.get(0).getCompressPath() == null)
            return;
        // The presenter's upload call runs on a newly started background thread rather than the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                presenter.uploadImage(results.get(0).getCompressPath());
            }
        }).start();
    }

    private void updateSwitchButton() {
        // Exactly one panel is visible at a time. As majordomo, the landlord panel shows and the
        // button offers a switch to tenant; otherwise the tenant panel shows and the button offers
        // a switch to landlord.
        if (AccountManager.getInstance().isMajordomo()) {
            tv_switch_btn.setText("切换为租客");
            ll_mine_frag_majordomo_content.setVisibility(View.VISIBLE);
            ll_mine_frag_client_content.setVisibility(View.GONE);
        } else {
            tv_switch_btn.setText("切换为房东");
            ll_mine_frag_majordomo_content.setVisibility(View.GONE);
            ll_mine_frag_client_content.setVisibility(View.VISIBLE);
        }
    }
}
