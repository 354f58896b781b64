/*
 * Downloads one update package with FileDownloader, shows its progress in an UpdateNotification
 * and broadcasts each status change within the app's own package. startDownload passes the
 * address, folder and file name. onStartCommand builds the target path, a fresh notification and a
 * ProgressCallback, then starts the download. The callback updates the shared percent field, which
 * both the notification and the broadcasts use. onDestroy stops any unfinished download for the
 * same address and removes the notification.
 */
package com.galvirix.update.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.common.net.callback.ProgressCallback;
import com.common.net.download.FileDownloader;
import com.common.net.exception.Exceptions;
import com.common.net.mode.DownloadBean;
import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.constants.DownloadStatusCodes;
import com.galvirix.update.constants.UpdateKeys;
import com.galvirix.update.notification.UpdateNotification;

import java.io.File;

/**
 * 下载安装包：进度显示在通知栏，状态以KEY_DOWNLOAD_STATUS_MESSAGE_ACTION广播发出。
 */
public class DownloadService extends Service {

    private UpdateNotification notification;

    /**
     * onDestroy uses this address to find which download entries to stop.
     */
    private String url;

    private String path;

    /**
     * Holds the last whole percent reported; onError shows it in the failure notification.
     */
    private int percent;

    // DownloadSubscriber只弱引用回调，这里持有它
    private ProgressCallback<DownloadBean> callback;

    /**
     * Only the address, folder and file name are passed. The bean's notes, timestamp and cancel
     * flag do not reach the service.
     */
    public static void startDownload(Context context, UpdateBean updateBean) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(UpdateKeys.KEY_DOWNLOAD_URL, updateBean.getUrl());
        intent.putExtra(UpdateKeys.KEY_DOWNLOAD_FOLDER_NAME, updateBean.getFolderName());
        intent.putExtra(UpdateKeys.KEY_DOWNLOAD_FILE_NAME, updateBean.getFileName());
        context.startService(intent);
    }

    public static void stopDownload(Context context) {
        context.stopService(new Intent(context, DownloadService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives nothing to download, so the service starts nothing and asks not to
        // be restarted.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        url = intent.getStringExtra(UpdateKeys.KEY_DOWNLOAD_URL);
        // The folder and file name are joined with the path separator. For example, folder update
        // and file app.apk give update/app.apk.
        path = new File(intent.getStringExtra(UpdateKeys.KEY_DOWNLOAD_FOLDER_NAME),
                intent.getStringExtra(UpdateKeys.KEY_DOWNLOAD_FILE_NAME)).getPath();
        // Each start resets the counter and replaces the notification and callback, so a second
        // start takes over from the first one.
        percent = 0;
        notification = new UpdateNotification(this);
        callback = new ProgressCallback<DownloadBean>() {
            @Override
            public void onStart() {
                notification.showDownloading();
                sendStatus(DownloadStatusCodes.STATUS_START, null);
            }

            @Override
            public void onProgress(long currentLength, long contentLength) {
                // The product is computed in long, so large files do not overflow. For example,
                // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. A zero or
                // unknown length reports 0.
                int current = contentLength > 0 ? (int) (currentLength * 100 / contentLength) : 0;
                // 百分比变化时才更新
                if (current != percent) {
                    // Because the percent is stored before notifying, repeated reports of the same
                    // value cause no notification update and no broadcast.
                    percent = current;
                    notification.updateProgress(current);
                    Bundle bundle = new Bundle();
                    // The percent is stored as a long, so a receiver must read it with getLong.
                    bundle.putLong(UpdateKeys.KEY_DOWNLOAD_PROGRESS, current);
                    sendStatus(DownloadStatusCodes.STATUS_PROGRESS, bundle);
                }
            }

            @Override
            public void onNext(DownloadBean data) {
            }

            @Override
            public void onCompleted() {
                // Completion sends two broadcasts in order: FINISH with no extras, then SUCCESS
                // carrying the saved file path.
                notification.showFinished();
                sendStatus(DownloadStatusCodes.STATUS_FINISH, null);
                Bundle bundle = new Bundle();
                bundle.putString(UpdateKeys.KEY_DOWNLOAD_SUCCESS, path);
                sendStatus(DownloadStatusCodes.STATUS_SUCCESS, bundle);
            }

            @Override
            public void onError(Exceptions e) {
                notification.showError(percent);
                Bundle bundle = new Bundle();
                // The exception's message goes into the broadcast as it is, so it may be null.
                bundle.putString(UpdateKeys.KEY_DOWNLOAD_ERROR, e.getMessage());
                sendStatus(DownloadStatusCodes.STATUS_ERROR, bundle);
            }

            @Override
            public void onStop() {
                sendStatus(DownloadStatusCodes.STATUS_STOP, null);
            }
        };
        FileDownloader.getDefault().download(this, url, path, callback);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Comparing from each entry's side means that if no start command ran and url is still
        // null, no entry matches. Entries that have already reached FINISH are left alone.
        for (DownloadBean bean : FileDownloader.getDefault().getDownloadAllData()) {
            if (bean.getUrl().equals(url) && bean.getState() != DownloadBean.DownloadState.FINISH) {
                FileDownloader.getDefault().stopDownload(bean);
            }
        }
        // notification is still null if no start command with an intent ever ran.
        if (notification != null) {
            notification.getNotificationManager().cancel(UpdateNotification.NOTIFICATION_ID);
        }
        super.onDestroy();
    }

    /**
     * Restricting the intent to this package keeps the broadcast inside the app. The status code
     * is put after the extras, so it wins if the bundle uses the same key.
     */
    private void sendStatus(int status, Bundle bundle) {
        Intent intent = new Intent(UpdateKeys.KEY_DOWNLOAD_STATUS_MESSAGE_ACTION);
        intent.setPackage(getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(UpdateKeys.KEY_DOWNLOAD_START_KEY, status);
        sendBroadcast(intent);
    }
}
