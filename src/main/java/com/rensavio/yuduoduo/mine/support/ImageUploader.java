/*
 * Uploads local image files in parallel: each file is read as Base64, its '=' characters are
 * replaced with '<', and the result goes to HttpRequest's upload call. Results come back through
 * UploadCallback. uploadImages starts one thread per image on a new fixed pool and returns without
 * waiting. Every task appends to one shared list, and the all-done callback fires when that list's
 * size reaches the number of images.
 */
package com.rensavio.yuduoduo.mine.support;

import android.content.Context;
import android.text.TextUtils;

import com.common.net.mode.ResultBean;
import com.galvirix.common.utils.BitmapConvertFactory;
import com.galvirix.common.utils.FileUtils;
import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.UpLoadFileBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUploader {
    /**
     * onFileUploaded fires once per successful file. onAllUploaded receives the list of server
     * paths in completion order, not input order. onFailure reports errors and ReturnCode 110.
     */
    public interface UploadCallback {
        void onFileUploaded(String path);

        void onAllUploaded(List<String> result);

        void onFailure(int code, String message);
    }

    /**
     * Eager singleton, created when the class is first loaded.
     */
    private static ImageUploader INSTANCE = new ImageUploader();

    private ImageUploader() {
    }

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    /**
     * The lock only covers scheduling, which ends before any upload finishes, so two calls can
     * still upload at the same time. A null context or a null or empty list starts nothing and
     * fires no callback.
     */
    public synchronized void uploadImages(Context context, List<String> images, String fileType, UploadCallback callback) {
        List<String> uploadResult = new ArrayList<>();
        ExecutorService threadPool = null;
        if (context != null && images != null && images.size() > 0) {
            int len = images.size();
            // Pool size equals the image count: 5 images start 5 threads, so every upload begins
            // at once.
            threadPool = Executors.newFixedThreadPool(len);
            for (int i = 0; i < len; i++) {
                threadPool.execute(new UploadTask(context, images, i, uploadResult, callback, fileType));
            }
        }
        if (threadPool != null && !threadPool.isShutdown()) {
            // shutdown lets the queued tasks finish but accepts no more, so the pool's threads end
            // once the last task returns.
            threadPool.shutdown();
        }
    }

    private class UploadTask implements Runnable {
        private Context context;
        private List<String> imagePaths;
        private int index;
        private List<String> uploadedPaths;
        private UploadCallback callback;
        private int totalCount;
        private String fileType;

        private UploadTask(Context context, List<String> imagePaths, int index, List<String> uploadedPaths, UploadCallback callback, String fileType) {
            this.context = context;
            this.imagePaths = imagePaths;
            this.index = index;
            this.uploadedPaths = uploadedPaths;
            this.callback = callback;
            // Fixed when the task is built. A list changed after uploadImages returns does not
            // change the target count.
            this.totalCount = this.imagePaths.size();
            this.fileType = fileType;
        }

        @Override
        public void run() {
            LogUtils.d("dev", "图片文件的大小: " + FileUtils.getAutoFileOrFilesSize(imagePaths.get(index)));
            String b64 = BitmapConvertFactory.imageToBase64(imagePaths.get(index));
            // An empty or failed Base64 result is still sent as an empty string; the request is
            // made either way.
            if (!TextUtils.isEmpty(b64)) {
                b64 = b64.replace("=", "<");
            } else {
                b64 = "";
            }
            HttpRequest.getDefault().upLoadFile(context, b64, fileType, new OnRequestCallback<UpLoadFileBean>() {
                @Override
                public void onSuccess(UpLoadFileBean result) {
                    handleUploadSuccess(result);
                }

                @Override
                public void onResponse(ResultBean result) {
                    // Only ReturnCode 110 becomes a failure here. Any other code seen in
                    // onResponse produces no callback.
                    if (result.ReturnCode == 110 && callback != null) {
                        callback.onFailure(result.ReturnCode, "数据集为null");
                    }
                }
                public void handleUploadSuccess(UpLoadFileBean upLoadFileBean) {
                    if (callback != null) {
                        callback.onFileUploaded(upLoadFileBean.getFilePath());
                    }
                    if (uploadedPaths != null) {
                        uploadedPaths.add(upLoadFileBean.getFilePath());
                        // If any file fails, the size never reaches totalCount. Example: with 3
                        // images and 1 failure the list stops at 2, and onAllUploaded never fires.
                        if (uploadedPaths.size() == totalCount) {
                            if (callback != null && uploadedPaths != null) {
                                callback.onAllUploaded(uploadedPaths);
                            }
                        }
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    if (callback != null) {
                        callback.onFailure(statusCode, message);
                    }
                }
            });
        }
    }
}
