/*
 * Forwards two kinds of broadcast to one StatusListener. Download status broadcasts go to
 * onDownloadStatus with only their extras, which carry the status code and its data. Connectivity
 * changes go to onConnectivityChanged with the whole intent.
 */
package com.galvirix.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.galvirix.update.constants.UpdateKeys;

/**
 * 接收DownloadService发出的下载状态广播与网络变化广播，转给StatusListener。
 */
public class DownloadStatusReceiver extends BroadcastReceiver {

    private StatusListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is dropped until setListener is called, and so is any broadcast with no
        // action.
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        if (UpdateKeys.KEY_DOWNLOAD_STATUS_MESSAGE_ACTION.equals(intent.getAction())) {
            // A status broadcast without extras is dropped rather than passed on as null.
            if (intent.getExtras() != null) {
                listener.onDownloadStatus(context, intent.getExtras());
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            listener.onConnectivityChanged(context, intent);
        }
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public interface StatusListener {

        void onDownloadStatus(Context context, Bundle bundle);

        void onConnectivityChanged(Context context, Intent intent);
    }
}
