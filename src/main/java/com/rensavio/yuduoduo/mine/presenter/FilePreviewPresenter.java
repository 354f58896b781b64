/*
 * Downloads a file to external storage for preview. downloadFile derives the local target path
 * from the URL through resolveFileType, then streams through a ProgressCallback. Its onNext hands
 * each DownloadBean to the view, its onError shows the exception message, and progress is only
 * logged as a whole-number percentage.
 */
package com.rensavio.yuduoduo.mine.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.common.net.callback.ProgressCallback;
import com.common.net.exception.Exceptions;
import com.common.net.mode.DownloadBean;
import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.mine.contract.FilePreviewContract;
import com.tongling.tbs.FileNameUtils;

import java.io.File;

public class FilePreviewPresenter extends FilePreviewContract.Presenter {

    @Override
    public void loadFileUrl(int educationId) {
        mView.showPreviewFile("https://static.example/contract_pdf/contract_1000000_0123456789abcdef0123456789abcdef.pdf");
    }

    @Override
    public void downloadFile(String url) {
        // An empty or null URL returns before any request, so no callback runs and no message
        // reaches the view.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mModel.requestDownloadFile(mContext, url, resolveFileType(url), new ProgressCallback<DownloadBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exceptions exceptions) {
                mView.onMessage(exceptions.getMessage());
            }

            public void onDownloaded(DownloadBean bean) {
                mView.showDownloadProgress(bean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onProgress(long progress, long total) {
                // Long integer division truncates: 512 of 2048 logs 25, and 2047 of 2048 logs 99.
                LogUtils.d("FilePreview", "写入缓存文件进度: " + progress * 100 / total);
            }

            @Override
            public void onNext(DownloadBean data) {
                onDownloaded(data);
            }

        });
    }

    @Override
    public String resolveFileType(String url) {
        // Despite its name this returns a full local path: the external storage root, then
        // "/007/", then the built file name.
        File mFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + buildFileName(url));
        return mFile.toString();
    }

    private String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Takes the text after the last dot, so "doc.v2.pdf" yields "pdf". With no dot it returns
        // empty, and buildFileName still appends a trailing dot.
        int index = url.lastIndexOf('.');
        if (index <= -1) {
            return "";
        }
        return url.substring(index + 1);
    }

    private String buildFileName(String url) {
        String extension = getFileExtension(url);
        return FileNameUtils.fromUrl(url) + "." + extension;
    }
}
