/*
 * Presents an available update and leads the user from it to downloading or installing. Pressing
 * update checks the network: on Wi-Fi it requests storage permission and then either installs an
 * APK already on disk that is newer, or opens DownloadDialog; on other networks it asks first
 * through NetStatusDialog. A SharedPreferences flag marks the prompt as shown in loadData.
 * saveUpdateStatus clears that flag and stores the bean's timestamp on close, on an update click
 * and when the view is destroyed.
 */
package com.galvirix.update.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.ActivityManagerUtils;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.FileUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.utils.ToastUtils;
import com.galvirix.common.utils.permission.DialogUtil;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.galvirix.update.R;
import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.constants.UpdateKeys;
import com.galvirix.update.service.DownloadService;

/**
 * @describe:更新弹出框
 */

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Same value as DownloadDialog's stop-and-exit code; here it is the only message the handler
     * acts on.
     */
    private static final int MSG_STOP_AND_EXIT = 10006;

    private UpdateBean updateBean;

    private boolean forceUpdate;

    private LinearLayout closeButton;

    private TextView messageView;

    private TextView versionHeadView;

    private NetStatusDialog netStatusDialog;

    /**
     * Created in loadData; until then saveUpdateStatus does nothing.
     */
    private SharedPreferences prefs;

    private SharedPreferences.Editor prefsEditor;

    /**
     * Set in onAttach so the handler and the network callbacks reach the activity without calling
     * getActivity.
     */
    private Activity activity;

    /**
     * 显示更新Dialog
     *
     * @param activity
     * @param updateBean
     */
    public static void showUpdateDialog(Activity activity, UpdateBean updateBean) {
        // Only the activity is checked; the bean goes into the arguments as given.
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(UpdateKeys.KEY_UPDATE_MODEL, updateBean);
        new UpdateDialog().show(activity, bundle, "update");
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the download and exits the app through the activity saved in onAttach.
            if (msg.what == MSG_STOP_AND_EXIT) {
                DownloadService.stopDownload(activity);    //停止下载
                ActivityManagerUtils.getDefault().exit(activity);  //退出程序
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_hint;
    }

    @Override
    protected int setWindowAnimationsStyle() {
        return R.style.dialog_translate_top_anim;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.update_button).setOnClickListener(this);
        closeButton = (LinearLayout) view.findViewById(R.id.update_close);
        closeButton.setOnClickListener(this);
        messageView = (TextView) view.findViewById(R.id.update_message);
        versionHeadView = (TextView) view.findViewById(R.id.update_version_head);
    }

    @Override
    protected void loadData(Bundle savedInstance) {
        if (savedInstance != null) {
            updateBean = savedInstance.getParcelable(UpdateKeys.KEY_UPDATE_MODEL);
            forceUpdate = updateBean.isCancelable();
            setCanceledOnTouchOutside(forceUpdate);
            //是否强制更新
            if (!forceUpdate) {
                // closeButton is visible only when the bean's cancelable flag is true.
                closeButton.setVisibility(View.GONE);
            } else {
                closeButton.setVisibility(View.VISIBLE);
            }
            // The message is parsed as HTML, so markup in the update text is rendered.
            messageView.setText(Html.fromHtml(updateBean.getMessage()));
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Writing KEY_UPDATE_STATUS true records the prompt as open; saveUpdateStatus later sets
        // it back to false.
        prefs = getActivity().getSharedPreferences(UpdateKeys.KEY_UPDATE_SP, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        //更新提示框已显示，标记为true。
        prefsEditor.putBoolean(UpdateKeys.KEY_UPDATE_STATUS, true).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // While forceUpdate is false, every key, back included, is consumed.
                if (!forceUpdate) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            saveUpdateStatus();
            dismiss();
        } else if (v.getId() == R.id.update_button) {
            // With no connection the click does nothing beyond saving the status; a connected
            // non-Wi-Fi network, or a missing bean, goes to the network prompt.
            if (NetworkUtils.isConnected(getActivity())) {    //判断网络是否已经连接
                if (NetworkUtils.getNetType(getActivity()) == ConnectivityManager.TYPE_WIFI && updateBean != null) { //如果网络已经连接并且是Wifi时
                    requestDownload(getActivity(), updateBean);   //请求权限
                } else {
                    showNetStatusDialog();
                }
            }
            // Status is saved after every update click, whatever the network.
            saveUpdateStatus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving again on view destruction covers dismissals that do not go through the close
        // button; repeated saves write the same values.
        saveUpdateStatus();
    }

    /**
     * 显示网络状态提示框
     */
    private void showNetStatusDialog() {
        //非Wifi状态下的提示框
        new NetStatusDialog().showNetStatusDialog(getActivity(), new NetStatusDialog.NetStatusListener() {
            @Override
            public void onLeftClick(Dialog dialog, TextView button) {
                // Left button: without forceUpdate, a toast warns, the download stops and the app
                // exits 3000 ms later through the handler; with forceUpdate only the download
                // stops. Either way the prompt closes.
                if (!forceUpdate) {
                    ToastUtils.shortCenterToast(activity, "取消下载，程序即将退出！");
                    handler.sendEmptyMessageDelayed(MSG_STOP_AND_EXIT, 3 * 1000);
                } else {
                    DownloadService.stopDownload(getActivity());    //停止下载
                }
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog, TextView button) {
                // Right button accepts the non-Wi-Fi network and goes on to the permission
                // request.
                if (updateBean != null) {
                    requestDownload(activity, updateBean);   //请求权限
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 保存更新状态
     */
    private void saveUpdateStatus() {
        // Each commit writes synchronously; the timestamp comes from the bean read in loadData.
        if (prefs != null && prefsEditor != null) {
            prefsEditor.putString(UpdateKeys.KEY_TIMESTAMP, updateBean.getTimestamp()).commit();
            //清除更新提示框显示标记
            prefsEditor.putBoolean(UpdateKeys.KEY_UPDATE_STATUS, false).commit();
        }
    }

    /**
     * 请求存储权限
     *
     * @param activity
     */
    public void requestDownload(final Activity activity, final UpdateBean updateBean) {
        // 检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, storage access needs a runtime grant, requested with code 8; a
            // grant goes on to installOrDownload, and a denial opens the permission manager
            // dialog. Older versions go on at once.
            PermissionUtils.requestPermissions(activity, 8, new String[]
                    {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    installOrDownload(activity, updateBean);
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                    DialogUtil.showPermissionManagerDialog(activity, "存储空间");
                }
            });
        } else {
            installOrDownload(activity, updateBean);
        }
    }

    /**
     * 安装或者下载应用
     *
     * @param activity
     * @param updateBean
     */
    private void installOrDownload(final Activity activity, final UpdateBean updateBean) {
        // The expected APK location is folder/file name, the same file DownloadDialog checks
        // before it installs.
        final String filePath = updateBean.getFolderName() + "/" + updateBean.getFileName();
        // A file already on disk is reused only if it is a readable APK newer than the installed
        // app; for example, installed versionCode 12 with a file of 12 means delete and download
        // again, while a file of 13 is installed directly. The APK is read on a new thread.
        if (FileUtils.isFileExist(filePath)) {  //判断文件是否已经存在
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    AppUtils.ApkInfo apkInfo = AppUtils.getApkInfo(filePath, activity);
                    if (apkInfo == null || apkInfo.versionCode <= AppUtils.getVersionCode(activity)) {
                        FileUtils.deleteFile(filePath);
                        DownloadDialog.showDownloadDialog(activity, updateBean);    //显示下载进度框
                    } else {
                        AppUtils.installApk(activity, filePath);
                    }
                }
            };
            new Thread(runnable).start();
        } else {
            DownloadDialog.showDownloadDialog(activity, updateBean);    //显示下载进度框
        }
    }
}
