/*
 * Most methods forward one request each to the shared HttpRequest client, covering bill counts,
 * contacts, activities, landlords and contracts. The file upload is the exception: it encodes the
 * image at a path as Base64, rewrites it and posts it tagged "UserHeadImage". No state is kept
 * between calls.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;
import android.text.TextUtils;

import com.galvirix.common.utils.BitmapConvertFactory;
import com.galvirix.common.utils.FileUtils;
import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.JdBean;
import com.rensavio.yuduoduo.bean.LandlordListBean;
import com.rensavio.yuduoduo.bean.MineActiveBean;
import com.rensavio.yuduoduo.bean.MineBillCountBean;
import com.rensavio.yuduoduo.bean.UpLoadFileBean;
import com.rensavio.yuduoduo.bean.UpLoadImgBean;
import com.rensavio.yuduoduo.mine.contract.MineContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class MineModel implements MineContract.Model {
    @Override
    public void requestBillCount(Context context, OnRequestCallback<MineBillCountBean> callback) {
        HttpRequest.getDefault().getBillCount(context, callback);
    }

    @Override
    public void requestUploadToken(Context context, OnRequestCallback<UpLoadImgBean> callback) {
        HttpRequest.getDefault().getUserInfo(context, callback);
    }

    /**
     * Unlike requestUploadFile, this passes the raw path to upLoadHeadImg without encoding it
     * first.
     */
    @Override
    public void requestUploadImage(Context context, String path, OnRequestCallback<UpLoadImgBean> callback) {
        HttpRequest.getDefault().upLoadHeadImg(context, path, callback);

    }

    /**
     * Encodes the image and replaces "=" with "<" before upload, so "AAECAw==" is sent as
     * "AAECAw<<". The upload call runs even when encoding yields nothing.
     */
    @Override
    public void requestUploadFile(Context context, String path, OnRequestCallback<UpLoadFileBean> callback) {
        // Logs the file size only; the value is not used further.
        LogUtils.d("jack", "图片文件的大小: " + FileUtils.getAutoFileOrFilesSize(path));
        String imgBase64Str = BitmapConvertFactory.imageToBase64(path);
        if (!TextUtils.isEmpty(imgBase64Str)) {
            // String.replace swaps every occurrence, not just the first, so both padding
            // characters of a "==" ending change.
            imgBase64Str = imgBase64Str.replace("=", "<");
        } else {
            // TextUtils.isEmpty is also true for null, so a null encoding result is sent as "".
            imgBase64Str = "";
        }
        HttpRequest.getDefault().upLoadFile(context, imgBase64Str, "UserHeadImage", callback);

    }

    @Override
    public void requestContacts(Context context, String landlordId, OnRequestCallback<List<ContactBean>> callback) {
        HttpRequest.getDefault().getContactList(context, landlordId, callback);
    }

    /**
     * uid is passed to getJdUrl, and the answer arrives as a JdBean.
     */
    @Override
    public void requestJdInfo(Context context, String uid, OnRequestCallback<JdBean> callback) {
        HttpRequest.getDefault().getJdUrl(context, uid, callback);

    }

    @Override
    public void requestActivities(Context context, OnRequestCallback<List<MineActiveBean>> callback) {
        HttpRequest.getDefault().getActive(context, callback);
    }

    @Override
    public void requestLandlords(Context context, OnRequestCallback<List<LandlordListBean>> callback) {
        HttpRequest.getDefault().getLandLordContractList(context, callback);
    }

    @Override
    public void requestContracts(Context context, OnRequestCallback<List<ContractBean>> callback) {
        HttpRequest.getDefault().getContractList(context, callback);
    }
}
