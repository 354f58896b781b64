/*
 * Drives the "mine" tab: login state, avatar, bill badge, contract-dependent navigation and avatar
 * photo capture. Each time the tab becomes visible, refreshLoginState asks the presenter for
 * contracts and the bill count, and the presenter answers through the MineContract.View callbacks
 * further down. Menu taps check login first; logged-out users are sent to the login flow instead.
 * Photo capture runs through a lazily built TakePhoto proxy: its permission check goes through
 * invoke, and its results arrive in takeSuccess, which uploads the first compressed image from a
 * background thread. The TakePhoto object must see onCreate, onSaveInstanceState and
 * onActivityResult, which this fragment forwards to it.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.CircleImageView;
import com.galvirix.common.widget.ItemWithEntry;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseFragment;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.mine.contract.MineContract;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;
import com.rensavio.yuduoduo.mine.model.MineModel;
import com.rensavio.yuduoduo.mine.presenter.MinePresenter;
import com.rensavio.yuduoduo.user.UserManager;
import com.rensavio.yuduoduo.view.LoginOutDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TakePhotoOptions;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.tv_login_or_register)
    protected TextView tv_login_or_register;

    @BindView(R.id.mine_current_version)
    protected ItemWithEntry mCurrentVersion;

    @BindView(R.id.iv_mine_head)
    protected CircleImageView mMineHeadImg;

    @BindView(R.id.mine_online_pay)
    protected TextView mMineBillCount;

    @BindView(R.id.mine_login_out)
    protected TextView mLoginTxt;

    /**
     * Built on first use by getTakePhoto. Reach it only through that method so the
     * permission-checking proxy is always used.
     */
    private TakePhoto takePhoto;
    /**
     * The TakePhoto call that invoke parked while a permission request is outstanding;
     * onRequestPermissionsResult resumes it.
     */
    private InvokeParam pendingInvoke;

    /**
     * Never null. showContracts replaces its contents in place, and it stays empty until the first
     * load returns.
     */
    private List<ContractBean> contracts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void setupRootView() {
        presenter.setViewAndModel(this, model);
    }

    /**
     * Restores TakePhoto state from the saved bundle before any capture can start, so a crop flow
     * survives recreation; then shows the app version in its row.
     */
    @Override
    protected void lazyLoad(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        mCurrentVersion.setDes(AppUtils.getVersionName(getActivity()));
    }

    /**
     * Brings the header in line with UserManager. When logged in it shows the logout row, loads
     * the avatar into a SimpleTarget that sets the drawable on the circle view directly, shows the
     * formatted phone, and requests contracts and bill count, whose answers arrive later through
     * showContracts and showBadgeCount. When logged out it hides logout and restores the default
     * text and avatar.
     */
    private void refreshLoginState() {
        if (UserManager.getInstance().isLogin()) {
            mLoginTxt.setVisibility(View.VISIBLE);

            //加载头像
            Glide.with(activity).load(UserManager.getInstance().getAvatarUrl()).placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<?
                        super GlideDrawable> transition) {
                    mMineHeadImg.setImageDrawable(resource);
                }
            });
            String mBinded = StringUtils.formatPhone(UserManager.getInstance().getPhone());
            tv_login_or_register.setText(mBinded);

            //获取账单数
            presenter.loadContracts();
            presenter.loadBillCount();
        } else {
            mLoginTxt.setVisibility(View.GONE);
            tv_login_or_register.setText("登录/注册");
            mMineHeadImg.setImageResource(R.mipmap.icon_default_avatar);
        }
    }

    /**
     * Tabs switched by hide/show don't receive onResume, so becoming visible again also refreshes
     * here; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLoginState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    /**
     * TakePhoto writes its state first so a pending pick or crop can be rebuilt in lazyLoad after
     * the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_login_or_register, R.id.mine_current_version, R.id.iv_mine_head, R.id.mine_online_pay,
            R.id.mine_online_repaire, R.id.mine_online_complaint,
            R.id.mine_lease, R.id.mine_coupon, R.id.mine_housekeeper, R.id.mine_prepare,
            R.id.mine_login_out, R.id.tv_mine_phone})
    protected void onClick(View v) {
        switch (v.getId()) {
            // The avatar and the login text share one behaviour: log in when logged out, otherwise
            // start picking a new avatar.
            case R.id.iv_mine_head:
            case R.id.tv_login_or_register://点击登录状态
                if (!UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().login(getActivity());
                } else {
                    // Requests an 800 by 800 crop; the boolean flags are passed to PhotoPicker as
                    // they are.
                    PhotoPicker.getInstance().takePhotoWithCropSize(getTakePhoto(),
                            800,
                            800,
                            false, true, true,
                            true, true);
                }
                break;
            case R.id.tv_mine_phone:
                // Shows a confirmation dialog before dialing the service number.
                ServicePhoneDialog.show(getActivity(), "请确认是否拨打400-123-4567？", "400-123-4567");
                break;
            // The lease, repair, online pay and cleanup entries open the same in-app web view,
            // each with the user's openid and an app tag appended to the query.
            case R.id.mine_lease:
                if (!UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().login(getActivity());
                } else {
                    /**
                     * 我的租约
                     */
                    String url = "https://wap.example/#/contractChoose?origin=contractChick&openid="
                            + UserManager.getInstance().getOpenId() + "&tag=app";
                    CommonWebViewActivity.start(getActivity(), url, "");
                }
                break;
            case R.id.mine_coupon:
                if (UserManager.getInstance().isLogin()) {
                    launchActivity(DiscountCouponActivity.class);
                } else {
                    UserManager.getInstance().login(getActivity());
                }
                break;
            case R.id.mine_housekeeper:
                if (!UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().login(getActivity());
                    return;
                }
                if (contracts == null) {
                    return;
                }
                // Chooses by contract count: 0 opens the housekeeper page with no contract and the
                // empty flag true; 1 opens it for that contract; 2 or more open a list to pick
                // from. Before the first load returns the list is empty, so the empty page is
                // shown.
                if (contracts.size() == 0) {
                    //跳转空管家页面
                    MyHousekeeperActivity.start(activity, null, true);
                } else if (contracts.size() == 1) {
                    //跳转管家页面
                    MyHousekeeperActivity.start(activity, contracts.get(0), false);
                } else {
                    //跳转 租约列表
                    RatingContractListActivity.start(activity, contracts);
                }
                break;
            case R.id.mine_online_repaire:
                if (UserManager.getInstance().isLogin()) {
                    /**
                     * 租客报修
                     */
                    CommonWebViewActivity.start(getActivity(),
                            "https://wap.example/#/contractList?origin=repair&openid="
                                    + UserManager.getInstance().getOpenId() + "&tag=app", "");
                } else {
                    UserManager.getInstance().login(getActivity());
                }
                break;
            case R.id.mine_online_pay:
                if (UserManager.getInstance().isLogin()) {
                    /**
                     * 在线支付
                     */
                    CommonWebViewActivity.start(getActivity(),
                            "https://wap.example/#/contractChoose?origin=OnlineBillPay&openid="
                                    + UserManager.getInstance().getOpenId() + "&tag=app", "");
                } else {
                    UserManager.getInstance().login(getActivity());
                }
                break;
            // The destination is chosen later, in showContacts, once the presenter has loaded the
            // contacts.
            case R.id.mine_online_complaint:
                if (UserManager.getInstance().isLogin()) {
                    presenter.loadContacts();
                } else {
                    UserManager.getInstance().login(getActivity());
                }
                break;
            case R.id.mine_prepare:
                if (UserManager.getInstance().isLogin()) {
                    CommonWebViewActivity.start(getActivity(),
                            "https://wap.example/#/contractList?origin=cleanup&openid="
                                    + UserManager.getInstance().getOpenId() + "&tag=app", "");
                } else {
                    UserManager.getInstance().login(getActivity());
                }
                break;
            // On confirm, logs out, then refreshes the header so the logged-out state appears
            // before the dialog closes.
            case R.id.mine_login_out:
                LoginOutDialog.showDialog(getActivity(), new LoginOutDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        UserManager.getInstance().logout(getActivity());
                        refreshLoginState();
                        dialog.dismiss();
                    }
                }, "是否确认退出?");
                break;
            // The current version row is bound to this handler but has no case, so tapping it does
            // nothing.
            default:
                break;
        }
    }

    /**
     * TakePhoto gets the result first, because it needs the pick and crop results to continue its
     * flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    /**
     * Builds the label with the count in brackets (count 3 ends in "(3)") and lets formatTextColor
     * colour it with the two given colours and offset 4.
     */
    @Override
    public void showBadgeCount(int count) {
        String content = "在线支付(" + count + ")";
        StringUtils.formatTextColor(getActivity(), mMineBillCount, content, Color.parseColor("#333333"), Color.parseColor("#fd2020"), 4);
    }

    /**
     * A null result keeps the previous list; an empty list clears it, so the housekeeper tap then
     * opens the empty page.
     */
    @Override
    public void showContracts(List<ContractBean> data) {
        if (data == null) {
            return;
        }
        contracts.clear();
        contracts.addAll(data);
    }

    /**
     * Reloads the head image into a SimpleTarget, decoded at 800 by 800, with the default avatar
     * as placeholder and error image.
     */
    @Override
    public void showAvatarUrl(String url) {
        Glide.with(activity).load(UserManager.getInstance().getAvatarUrl()).placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).override(800, 800).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<?
                    super GlideDrawable> transition) {
                mMineHeadImg.setImageDrawable(resource);
            }
        });
    }

    /**
     * Null opens the complaint list with no contact; exactly one contact opens that contact's
     * complaints; any other size, including empty, opens the contact list.
     */
    @Override
    public void showContacts(List<ContactBean> data) {
        if (data == null) {
            launchActivity(ComplaintListActivity.class);
        } else if (data.size() == 1) {
            ComplaintListActivity.start(getActivity(), data.get(0));
        } else {
            launchActivity(ContactActivity.class);
        }
    }

    // This old screen has no activity banner, landlord panel, header background, sign row or JD
    // entry, so these MineContract.View results show nothing here.
    @Override
    public void showActivities(List<MineActiveBean> activities) {
    }

    @Override
    public void showLandlords(List<LandlordListBean> landlords) {
    }

    @Override
    public void showFileUrl(String fileUrl) {
    }

    @Override
    public void showDefaultContact(ContactBean contactBean) {
    }

    @Override
    public void showJdInfo(JdBean jdBean) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    /**
     * Converts the grant result into a TakePhoto permission type, then lets PermissionManager run
     * or drop the call parked in pendingInvoke.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        org.devio.takephoto.permission.PermissionManager.TPermissionType type = org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(getActivity(), type, pendingInvoke, this);
    }

    /**
     * TakePhoto's proxy calls this before each operation. When the answer is WAIT the call is
     * parked, to be resumed in onRequestPermissionsResult; the type is returned either way so the
     * proxy can decide whether to proceed.
     */
    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invoke) {
        org.devio.takephoto.permission.PermissionManager.TPermissionType type = org.devio.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), invoke.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvoke = invoke;
        }
        return type;
    }

    /**
     * Lazily wraps TakePhotoImpl in an invocation handler bound to this fragment, so every
     * TakePhoto call is checked through invoke first; this fragment also receives the take
     * results.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Null results and results with no images are ignored.
     */
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        if (result == null || result.getImages() == null || result.getImages().size() == 0) {
            return;
        }
        uploadImage(result.getImages());
    }

    /**
     * Only the first image is used. A null compress path means no compressed file exists, so
     * nothing is uploaded.
     */
    private void uploadImage(final ArrayList<TImage> images) {
        if (images.get(0).getCompressPath() == null) {
            return;
        }
        // The upload starts on a new thread rather than the UI thread; the images list is final so
        // the runnable can read it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                presenter.uploadImage(images.get(0).getCompressPath());
            }
        }).start();
    }

    /**
     * Prepares a timestamped PNG under a folder in external storage as the crop output, creating
     * the folder if needed, then applies compression and options and picks from documents with a
     * crop into that file.
     */
    private void startTakePhoto(TakePhoto intance) {
        File file = new File(Environment.getExternalStorageDirectory(), "/yddphoto/" + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);

        //带拍照功能的剪裁
        configureCompress(intance);
        configureCrop(intance);
        intance.onPickFromDocumentsWithCrop(imageUri, buildCropOptions());
    }

    /**
     * Enables image correction in TakePhoto's options; setTakePhotoOptions replaces any earlier
     * options.
     */
    private void configureCrop(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Luban compression bounded by 800 by 800 and a 51200 size limit; enableReserveRaw(false) asks
     * TakePhoto not to keep the uncompressed file.
     */
    private void configureCompress(TakePhoto takePhoto) {
        org.devio.takephoto.compress.CompressConfig compressConfig = org.devio.takephoto.compress.CompressConfig.ofLuban(
                new org.devio.takephoto.model.LubanOptions.Builder()
                        .setMaxHeight(800)
                        .setMaxWidth(800)
                        .setMaxSize(51200).create());
        compressConfig.enableReserveRaw(false);
        takePhoto.onEnableCompress(compressConfig, false);
    }

    /**
     * The aspect values 800:800 give a square crop, and the output is 800 by 800 pixels using
     * TakePhoto's own crop screen.
     */
    private org.devio.takephoto.model.CropOptions buildCropOptions() {
        int width = 800, height = 800;
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
