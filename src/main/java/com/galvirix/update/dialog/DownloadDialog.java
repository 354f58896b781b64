/*
 * Shows the download progress dialog for an update. It starts DownloadService with the UpdateBean
 * from its arguments, listens through DownloadStatusReceiver for status broadcasts and
 * connectivity changes, and shows them in a round progress bar and a title. A main-looper Handler
 * runs the delayed endings: leaving the app after a cancel, or installing the APK two seconds
 * after success. The receiver is registered in onCreate and unregistered in onDestroyView, and the
 * click, key and network callbacks share the flags forceUpdate, networkLost and wasOnWifi.
 */
package com.galvirix.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.ActivityManagerUtils;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.update.R;
import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.constants.DownloadStatusCodes;
import com.galvirix.update.constants.UpdateKeys;
import com.galvirix.update.receiver.DownloadStatusReceiver;
import com.galvirix.update.service.DownloadService;
import com.galvirix.update.widget.RoundProgressBar;

import java.io.File;
import java.io.IOException;

/**
 * @describe:下载Dialog
 */

public class DownloadDialog extends BaseDialog implements DownloadStatusReceiver.StatusListener {

    /**
     * Private what-codes for the handler below; each one selects a different way of closing the
     * dialog.
     */
    private static final int MSG_EXIT = 10005;

    private static final int MSG_STOP_AND_EXIT = 10006;

    private static final int MSG_INSTALL = 10007;

    private RoundProgressBar progressBar;

    private TextView titleView;

    /**
     * Set to false once onCreate registers the receiver, so onDestroyView only unregisters a
     * receiver that was registered; unregistering an unknown receiver throws
     * IllegalArgumentException.
     */
    private boolean receiverNotRegistered = true;

    private DownloadStatusReceiver receiver;

    //是否强制更新
    private boolean forceUpdate = false;

    //网络是否断开链接
    private boolean networkLost = false;

    //之前是否是在Wifi连接状态
    private boolean wasOnWifi = false;

    private UpdateBean updateBean;

    /**
     * Runs on the main thread, so delayed messages can touch the dialog and start the installer;
     * MSG_INSTALL carries the APK path in msg.obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EXIT:
                    dismiss();  //退出下载
                    ActivityManagerUtils.getDefault().exit(getActivity());  //退出程序
                    break;
                case MSG_STOP_AND_EXIT:
                    dismiss();  //退出下载
                    DownloadService.stopDownload(getActivity());    //停止下载
                    ActivityManagerUtils.getDefault().exit(getActivity());  //退出程序
                    break;
                case MSG_INSTALL:
                    AppUtils.installApk(getActivity(), (String) msg.obj);
                    DownloadService.stopDownload(getActivity());
                    dismiss();
                    break;
            }
        }
    };

    /**
     * 显示Dialog
     *
     * @param activity
     * @param updateBean
     */
    public static void showDownloadDialog(Activity activity, UpdateBean updateBean) {
        // Nothing is shown without both an activity and an update bean; the bean travels in the
        // bundle under KEY_UPDATE_MODEL, and loadData reads it back under the same key.
        if (activity == null || updateBean == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(UpdateKeys.KEY_UPDATE_MODEL, updateBean);
        new DownloadDialog().show(activity, bundle, "download");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UpdateKeys.KEY_DOWNLOAD_STATUS_MESSAGE_ACTION);
        // Connectivity broadcasts arrive through the same receiver and are routed to
        // onConnectivityChanged.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new DownloadStatusReceiver();
        receiver.setListener(this);
        getActivity().registerReceiver(receiver, filter);
        receiverNotRegistered = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    protected void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.download_title);
        progressBar = (RoundProgressBar) view.findViewById(R.id.download_progress);
        view.findViewById(R.id.download_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When forceUpdate is false, a cancel ends the whole app: the toast is shown, the
                // download stops at once and MSG_EXIT closes the app 3000 ms later; otherwise only
                // the download and this dialog end.
                if (!forceUpdate) {
                    ToastUtils.show(getActivity(), "取消下载，程序即将退出！");
                    DownloadService.stopDownload(getActivity());    //停止下载
                    handler.sendEmptyMessageDelayed(MSG_EXIT, 3 * 1000);    //延迟三秒，退出程序
                } else {
                    DownloadService.stopDownload(getActivity());    //停止下载
                    dismiss();  //退出下载
                }
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstance) {
        // The download starts as soon as the bean is read, so showing the dialog is what triggers
        // it; with no bean nothing is started.
        if (savedInstance != null) {
            updateBean = savedInstance.getParcelable(UpdateKeys.KEY_UPDATE_MODEL);
            if (updateBean != null) {
                // forceUpdate takes the bean's cancelable flag as it is; it decides both the
                // cancel-button path and whether key events are consumed.
                forceUpdate = updateBean.cancelable;
                DownloadService.startDownload(getActivity(), updateBean);
            }
            // Neither a touch outside nor back closes the dialog, so closing depends on the cancel
            // button and the handler messages.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is the screen width less 52 dp on each side; for example, a 1080 px screen at
        // density 3 gives 1080 - 312 = 768 px.
        setDialogWidth(DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dp2px(getActivity(), 52 * 2F));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!forceUpdate) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!receiverNotRegistered) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onConnectivityChanged(Context context, Intent intent) {
        // Three cases: connected on Wi-Fi resumes a download that was cut off earlier; connected
        // on another network after Wi-Fi asks the user whether to go on; no connection only marks
        // networkLost and warns.
        if (NetworkUtils.isConnected(context)) { //判断网络是否已经连接
            if (NetworkUtils.getNetType(getActivity()) == ConnectivityManager.TYPE_WIFI) { //如果网络是Wifi
                wasOnWifi = true;
                // networkLost is only set in the disconnected branch, so Wi-Fi restarts the
                // download only after a loss has been seen.
                if (networkLost && (updateBean != null)) {   //如果网络之前已经断开
                    DownloadService.startDownload(getActivity(), updateBean);    //启动下载
                }
            } else { //网络不是Wifi状态
                // No prompt appears for a non-Wi-Fi network unless Wi-Fi was seen first while this
                // dialog was alive.
                if (wasOnWifi) { //网络状态切换如Wifi切换到其他网络
                    new NetStatusDialog().showNetStatusDialog(getActivity(), new NetStatusDialog.NetStatusListener() {
                        @Override
                        public void onLeftClick(Dialog dialog, TextView button) {
                            // Left button: without forceUpdate, the download stops and the app
                            // exits 3000 ms later; with it, only the download stops.
                            if (!forceUpdate) {
                                ToastUtils.show(getActivity(), "取消下载，程序即将退出！");
                                handler.sendEmptyMessageDelayed(MSG_STOP_AND_EXIT, 3 * 1000);
                            } else {
                                DownloadService.stopDownload(getActivity());    //停止下载
                            }
                        }

                        @Override
                        public void onRightClick(Dialog dialog, TextView button) {
                            dialog.dismiss();
                            // Right button accepts the current network and restarts the download
                            // with the same bean.
                            DownloadService.startDownload(getActivity(), updateBean);    //启动下载
                        }
                    });
                }
            }
        } else {  //网络异常时
            networkLost = true;
            ToastUtils.show(getActivity(), "网络异常，请检查网络！");
        }
    }

    @Override
    public void onDownloadStatus(Context context, Bundle bundle) {
        // getInt yields 0 when the key is missing, and 0 matches no case, so such broadcasts are
        // ignored, as are codes other than the four below.
        switch (bundle.getInt(UpdateKeys.KEY_DOWNLOAD_START_KEY)) {
            case DownloadStatusCodes.STATUS_PROGRESS:  //更新进度
                titleView.setText(getString(R.string.update_downloading));
                // Progress arrives as a long and is narrowed to int for the bar; the bar update is
                // posted to the UI thread.
                final long progress = bundle.getLong(UpdateKeys.KEY_DOWNLOAD_PROGRESS);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setProgress((int) progress);
                        }
                    }
                });
                break;
            case DownloadStatusCodes.STATUS_FINISH:  //下载完成
                titleView.setText(getString(R.string.update_finish));
                break;
            case DownloadStatusCodes.STATUS_SUCCESS:  //安装应用
                String apkPath = bundle.getString(UpdateKeys.KEY_DOWNLOAD_SUCCESS);
                // Only a path that resolves to the bean's own folder and file name is installed;
                // any other path, or null, is dropped.
                if (!isDownloadedFile(apkPath)) {
                    break;
                }
                Message message = new Message();
                message.what = MSG_INSTALL;
                message.obj = apkPath;
                // The install runs 2000 ms later through the handler, which then stops the service
                // and dismisses the dialog.
                handler.sendMessageDelayed(message, 2 * 1000);
                break;
            case DownloadStatusCodes.STATUS_ERROR:  //下载异常
                titleView.setText(getString(R.string.update_error));
                // The error toast tells a lost connection apart from other failures.
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.shortCenterToast(getActivity(), "网络异常，请检查网络！", 1);
                } else {
                    ToastUtils.shortCenterToast(getActivity(), "下载失败", 1);
                }
                break;
        }
    }

    /**
     * 判断路径是否为本次下载的文件
     */
    private boolean isDownloadedFile(String path) {
        if (path == null || updateBean == null) {
            return false;
        }
        // Both paths are made canonical so that different spellings of one file compare equal,
        // e.g. folder/./app.apk and folder/app.apk; an IOException while resolving counts as a
        // mismatch.
        try {
            File expected = new File(updateBean.getFolderName(), updateBean.getFileName());
            return expected.getCanonicalPath().equals(new File(path).getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }
}
