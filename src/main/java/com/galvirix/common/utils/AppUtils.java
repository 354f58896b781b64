package com.galvirix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Facts about the installed app and the device, and the intents to call and to install.
 */
public class AppUtils {

    /** What getApkInfo reads from an apk file. */
    public static class ApkInfo {
        public String packageName;
        public int versionCode;
        public String versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** The device id, or "" when it cannot be read (no permission, no telephony). */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The manifest meta-data value under key (the channel), or "" without one. */
    public static String getAppSource(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils", "" + e);
        }
        return "";
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the apk file to the system installer, through the app's FileProvider. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The package, version code and name of an apk file, or null when it is not a readable apk. */
    public static ApkInfo getApkInfo(String path, Activity activity) {
        PackageInfo packageInfo = activity.getPackageManager().getPackageArchiveInfo(path, 0);
        if (packageInfo == null) {
            return null;
        }
        ApkInfo info = new ApkInfo();
        info.packageName = packageInfo.packageName;
        info.versionCode = packageInfo.versionCode;
        info.versionName = packageInfo.versionName;
        return info;
    }
}
