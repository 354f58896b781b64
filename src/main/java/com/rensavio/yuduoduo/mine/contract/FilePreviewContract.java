/*
 * Defines the roles for previewing a file. The presenter looks up a file URL by an int id, then
 * downloads the file with progress reported through a ProgressCallback. It shows the resulting
 * path, or an error if the download fails. The model's download request needs a file type, which
 * resolveFileType can derive from the URL.
 */
package com.rensavio.yuduoduo.mine.contract;

import android.content.Context;

import com.common.net.callback.ProgressCallback;
import com.common.net.mode.DownloadBean;
import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public interface FilePreviewContract {

    interface View extends BaseView{
        void showPreviewFile(String path);
        void showDownloadProgress(DownloadBean download);
        void showDownloadError();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void loadFileUrl(int id);
        public abstract void downloadFile(String url);
        public abstract String resolveFileType(String url);
    }

    interface Model extends BaseModel{
        void requestFileUrl(Context context, int id, OnRequestCallback<String> callback);
        void requestDownloadFile(Context context, final String url, String fileType, final ProgressCallback<DownloadBean> callback);
    }
}
