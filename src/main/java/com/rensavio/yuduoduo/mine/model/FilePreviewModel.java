/*
 * Downloads a file through the shared FileDownloader. Progress and the finished DownloadBean come
 * back through the ProgressCallback.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.common.net.callback.ProgressCallback;
import com.common.net.download.FileDownloader;
import com.common.net.mode.DownloadBean;
import com.rensavio.yuduoduo.mine.contract.FilePreviewContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class FilePreviewModel implements FilePreviewContract.Model {
    /**
     * url and name go to the downloader together, and the downloader decides where the file is
     * stored.
     */
    @Override
    public void requestDownloadFile(Context context, String url, String name, ProgressCallback<DownloadBean> callback) {
        FileDownloader.getDefault().download(context, url, name, callback);

    }

    @Override
    public void requestFileUrl(Context context, int contractId, OnRequestCallback<String> callback) {

    }
}
