package com.rensavio.yuduoduo.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galvirix.common.utils.ToastUtils;
import com.galvirix.update.bean.UpdateBean;
import com.galvirix.update.constants.UpdateKeys;
import com.galvirix.update.dialog.UpdateDialog;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.bean.VersionUpdateBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;
import com.rensavio.yuduoduo.receiver.UpdateStatusReceiver;

/**
 * Asks the server for the current version (API 1061), offers a newer one in UpdateDialog and
 * broadcasts the outcome to UpdateStatusReceiver.
 */
public class UpdateManager {

    /**
     * Manual checks (Settings) always show the dialog; automatic ones skip a non-forced update
     * whose dialog the user already closed.
     */
    public static final int CHECK_AUTO = 0;

    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * @param showLatestTip whether to say so when the app is already up to date
     * @param checkType     CHECK_AUTO, or 1 for a check the user asked for
     */
    public void checkUpdate(final Activity activity, int versionCode, final String versionName,
                            final boolean showLatestTip, final int checkType) {
        HttpRequest.getDefault().getUpdateInfo(activity, new OnRequestCallback<VersionUpdateBean>() {
            @Override
            public void onSuccess(VersionUpdateBean result) {
                boolean hasUpdate = result != null && compareVersions(result.getVersionNum(), versionName) > 0;
                boolean force = hasUpdate && result.getForceUpdate() == 1;
                if (hasUpdate) {
                    UpdateBean updateBean = new UpdateBean();
                    updateBean.setUrl(result.getAndroidAddress());
                    updateBean.setFolderName(activity.getExternalFilesDir("update").getPath());
                    updateBean.setFileName("yuduoduo_" + result.getVersionNum() + ".apk");
                    updateBean.setMessage(result.getRemark() == null ? "" : result.getRemark());
                    updateBean.setTimestamp(result.getUpdateTime());
                    updateBean.setCancelable(!force);
                    String closedTimestamp = activity.getSharedPreferences(UpdateKeys.KEY_UPDATE_SP, Context.MODE_PRIVATE)
                            .getString(UpdateKeys.KEY_TIMESTAMP, "");
                    if (force || checkType != CHECK_AUTO || !TextUtils.equals(closedTimestamp, result.getUpdateTime())) {
                        UpdateDialog.showUpdateDialog(activity, updateBean);
                    }
                } else if (showLatestTip) {
                    ToastUtils.show(activity, "当前已是最新版本");
                }
                UpdateStatusReceiver.sendStatus(activity, hasUpdate, force);
            }

            @Override
            public void onError(int code, String message) {
                if (showLatestTip) {
                    ToastUtils.show(activity, message);
                }
                UpdateStatusReceiver.sendStatus(activity, false, false);
            }
        });
    }

    /**
     * True while UpdateDialog is on screen (it keeps that flag itself).
     */
    public boolean isDialogShowing() {
        return AppContext.getInstance().getSharedPreferences(UpdateKeys.KEY_UPDATE_SP, Context.MODE_PRIVATE)
                .getBoolean(UpdateKeys.KEY_UPDATE_STATUS, false);
    }

    /**
     * Compares dotted version names part by part ("3.0.10" is newer than "3.0.3"); missing or
     * non-numeric parts count as 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? toInt(pa[i]) : 0;
            int y = i < pb.length ? toInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
