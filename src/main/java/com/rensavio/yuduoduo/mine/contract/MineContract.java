/*
 * Backs the user's profile area by pairing each Presenter load or upload method with one Model
 * request and one View show method; for example loadContracts leads to requestContracts and then
 * showContracts. The Presenter methods take no ids, while requestContacts and requestJdInfo need a
 * housekeeper id, so an implementation has to supply that id from its own state. Uploads send a
 * local file path, and the View takes finished URLs as plain strings through showAvatarUrl and
 * showFileUrl.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.bean.MineBillCountBean;
import com.rensavio.yuduoduo.bean.UpLoadFileBean;
import com.rensavio.yuduoduo.bean.UpLoadImgBean;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public interface MineContract {

    interface Model extends BaseModel {
        void requestBillCount(Context ctx, OnRequestCallback<MineBillCountBean> callback);
        void requestUploadImage(Context ctx, String filePath, OnRequestCallback<UpLoadImgBean> callback);

        void requestContracts(Context ctx, OnRequestCallback<List<ContractBean>> callback);

        void requestUploadFile(Context ctx, String filePath, OnRequestCallback<UpLoadFileBean> callback);

        /**
         * The upload token comes back as the same UpLoadImgBean type that requestUploadImage
         * returns, so one bean class serves both calls.
         */
        void requestUploadToken(Context ctx, OnRequestCallback<UpLoadImgBean> callback);

        void requestContacts(Context ctx, String housekeeperId, OnRequestCallback<List<ContactBean>> callback);

        void requestActivities(Context ctx, OnRequestCallback<List<MineActiveBean>> callback);

        void requestJdInfo(Context ctx, String housekeeperId, OnRequestCallback<JdBean> callback);

        void requestLandlords(Context ctx, OnRequestCallback<List<LandlordListBean>> callback);
    }    interface View extends BaseView {
        void showBadgeCount(int count);

        void showContracts(List<ContractBean> contracts);

        void showContacts(List<ContactBean> contacts);

        void showActivities(List<MineActiveBean> activities);

        void showLandlords(List<LandlordListBean> landlords);

        void showAvatarUrl(String fileUrl);

        void showFileUrl(String fileUrl);

        /**
         * A single ContactBean can be shown here apart from the full list passed to showContacts.
         */
        void showDefaultContact(ContactBean contactBean);

        void showJdInfo(JdBean jdBean);
    }    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadBillCount();
        public abstract void uploadImage(String filePath);

        public abstract void loadContracts();

        public abstract void uploadFile(String filePath);

        public abstract void loadUploadToken();

        public abstract void loadContacts();

        public abstract void loadActivities();

        public abstract void loadJdInfo();

        public abstract void loadLandlords();
    }


}
