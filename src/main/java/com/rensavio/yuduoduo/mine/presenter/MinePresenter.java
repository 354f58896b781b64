/*
 * Loads the data for the account page through the model and passes it to the view: avatar and
 * header background, a two-step avatar upload, contact lists, contracts, landlords and activities.
 * Each method starts one request, or a chain of two for the upload, with its own callback. The
 * presenter keeps no fields, and only the two avatar methods write to AccountManager. The
 * contacts, contracts and landlords calls treat error code 110 as an empty result and pass null to
 * the view; their other error codes make no view call.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.bean.UpLoadFileBean;
import com.rensavio.yuduoduo.bean.UpLoadImgBean;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.mine.contract.MineContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void loadUploadToken() {
        mModel.requestUploadToken(mContext, new OnRequestCallback<UpLoadImgBean>() {
            @Override
            public void onSuccess(UpLoadImgBean upLoadImgBean) {
                handleAvatarInfo(upLoadImgBean);
            }

            public void handleAvatarInfo(UpLoadImgBean upLoadImgBean){
                if (upLoadImgBean == null)
                    return;

                // WeChat users get the WeChat avatar and everyone else the regular one. The chosen
                // URL is saved to AccountManager before the view shows it, and a null result
                // changes nothing.
                String mHeadPortrait;
                //如果是微信登录的用户，显示微信头像作为默认头像
                if (AccountManager.getInstance().isWechatLogin()){
                    mHeadPortrait = upLoadImgBean.getWXHeadPortrait();
                }else {
                    mHeadPortrait = upLoadImgBean.getHeadPortrait();
                }

                AccountManager.getInstance().saveAvatarUrl(mHeadPortrait);
                mView.showAvatarUrl(mHeadPortrait);

                // Only the first background entry is used; a null or empty list gives the view an
                // empty string.
                if (upLoadImgBean.getAPPCenterHeadBackGround() == null || upLoadImgBean.getAPPCenterHeadBackGround().size() == 0){
                    mView.showFileUrl("");
                }else {
                    mView.showFileUrl(upLoadImgBean.getAPPCenterHeadBackGround().get(0).getPUrl());
                }
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

    @Override
    public void uploadImage(String path){
        // The upload runs in two steps: the file goes up first, then its returned path is sent as
        // the new avatar. A failure at either step shows the same avatar-failed message.
        mModel.requestUploadFile(mContext, path, new OnRequestCallback<UpLoadFileBean>() {
            @Override
            public void onSuccess(UpLoadFileBean resultBean) {
                handleFileUploaded(resultBean);
            }

            @Override
            public void onError(int error, String msg) {
                mView.onMessage(mContext.getString(R.string.account_avatar_modification_failed));
            }

            public void handleFileUploaded(UpLoadFileBean resultBean){
                // With no file path the chain stops, and the user sees no message.
                if (resultBean.getFilePath() != null){
                    mModel.requestUploadImage(mContext, resultBean.getFilePath(), new OnRequestCallback<UpLoadImgBean>() {
                        @Override
                        public void onSuccess(UpLoadImgBean resultBean) {
                            handleImageUploaded(resultBean);
                        }

                        @Override
                        public void onError(int error, String msg) {
                            mView.onMessage(mContext.getString(R.string.account_avatar_modification_failed));
                        }

                        public void handleImageUploaded(UpLoadImgBean data) {
                            // The avatar is saved and shown only when the response carries a URL.
                            if (data.getHeadPortrait() != null){
                                AccountManager.getInstance().saveAvatarUrl(data.getHeadPortrait());
                                mView.showAvatarUrl(data.getHeadPortrait());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadContacts() {
        // Same request as loadJdInfo (the default contact), but with "1" instead of "2". This list is shown
        // whole.
        mModel.requestContacts(mContext, "1", new OnRequestCallback<List<ContactBean>>() {
            @Override
            public void onSuccess(List<ContactBean> resultBean) {
                handleContacts(resultBean);
            }

            public void handleContacts(List<ContactBean> contactBeans){
                mView.showContacts(contactBeans);
            }

            @Override
            public void onError(int error, String msg) {
                // Error 110 passes null to the view; other errors make no view call.
                if (error == 110)
                    mView.showContacts((List<ContactBean>) null);
            }
        });
    }

    @Override
    public void uploadFile(String id) {
        // Fetches a JdBean for the given id and hands it to the view unchanged; errors make no
        // view call.
        mModel.requestJdInfo(mContext, id, new OnRequestCallback<JdBean>() {
            @Override
            public void onSuccess(JdBean resultBean) {
                handleJdInfo(resultBean);
            }

            public void handleJdInfo(JdBean JdBean){
                mView.showJdInfo(JdBean);
            }

            @Override
            public void onError(int error, String msg) {

            }

        });
    }

    @Override
    public void loadContracts() {
        mModel.requestContracts(mContext, new OnRequestCallback<List<ContractBean>>() {
            @Override
            public void onSuccess(List<ContractBean> resultBean) {
                handleContracts(resultBean);
            }

            public void handleContracts(List<ContractBean> landlordContracts){
                mView.showContracts(landlordContracts);
            }

            @Override
            public void onError(int error, String msg) {
                if (error == 110)
                    mView.showContracts((List<ContractBean>) null);
            }
        });
    }

    @Override
    public void loadBillCount() {
        // No request is made; the view always receives the fixed count 5.
        mView.showBadgeCount(5);
    }

    @Override
    public void loadJdInfo() {
        // Only the first contact of the "2" list is used, and a null or empty list passes null to
        // showDefaultContact. Errors make no view call.
        mModel.requestContacts(mContext, "2", new OnRequestCallback<List<ContactBean>>() {
            @Override
            public void onSuccess(List<ContactBean> resultBean) {
                handleDefaultContact(resultBean);
            }

            public void handleDefaultContact(List<ContactBean> contactBeans){
                if (contactBeans != null && contactBeans.size() > 0){
                    mView.showDefaultContact(contactBeans.get(0));
                }else {
                    mView.showDefaultContact((ContactBean) null);
                }
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

    @Override
    public void loadLandlords() {
        mModel.requestLandlords(mContext, new OnRequestCallback<List<LandlordListBean>>() {
            @Override
            public void onSuccess(List<LandlordListBean> landlordListBeans) {
                handleLandlords(landlordListBeans);
            }



            public void handleLandlords(List<LandlordListBean> landlordListBeans){
                // A null list, an empty list and error 110 all reach the view as null, so the view
                // has a single no-data case to handle.
                if (landlordListBeans != null && landlordListBeans.size()>0){
                    mView.showLandlords(landlordListBeans);
                }else {
                    mView.showLandlords(null);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (error == 110)
                    mView.showLandlords(null);
            }
        });
    }

    @Override
    public void loadActivities() {
        mModel.requestActivities(mContext, new OnRequestCallback<List<MineActiveBean>>() {
            @Override
            public void onSuccess(List<MineActiveBean> landlordListBeans) {
                handleActivities(landlordListBeans);
            }

            public void handleActivities(List<MineActiveBean> activeBeans){
                // A null list or any error leaves the view untouched, while an empty list is still
                // passed on.
                if (activeBeans != null){
                    mView.showActivities(activeBeans);
                }
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

}
