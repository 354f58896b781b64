package com.galvirix.common.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user a permission is off and offers the app's system settings page to turn it on.
 */
public class DialogUtil {

    /** @param permissionName what the permission is called for the user, e.g. "存储空间" */
    public static void showPermissionManagerDialog(final Activity activity, String permissionName) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("请在“设置-应用-权限”中开启" + permissionName + "权限，以正常使用此功能")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
