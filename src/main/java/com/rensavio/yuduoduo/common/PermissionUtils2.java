/*
 * Static helpers for Android runtime permissions. Grouped permission-name arrays are checked with
 * needsPermission or anyPermissionMissing against the application context from AppContext. They
 * are requested from an Activity or support Fragment under one shared request code. The result
 * callback's arrays are checked with allGranted, so the order is check, then request, then
 * allGranted inside onRequestPermissionsResult.
 */
package com.rensavio.yuduoduo.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.rensavio.yuduoduo.application.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查与申请工具
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PermissionUtils2 {

    /**
     * Both requestPermissions overloads pass this value, so the result callback has to match on 1.
     */
    public static final int REQUEST_CODE = 1;

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CONTACTS_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS};

    public static final String[] PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE};

    public static final String[] CALL_PHONE_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE};

    private final Context context;

    public PermissionUtils2(Context context) {
        // Keeps the application context rather than the one given, so holding this object does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static boolean needsPermission(String ...permission){
        // Below API 23 (M) permissions are granted at install time, so this returns false without
        // checking; from 23 on it is true if any listed permission is not granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && anyPermissionMissing(permission);
    }


    public static void requestPermissions(Activity activity, String ...permissions){
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void requestPermissions(Fragment fragment, String ...permissions){
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * Returns true at the first permission that is not granted; an empty argument list returns
     * false.
     */
    public static boolean anyPermissionMissing(String... permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(permission)){
                return true;
            }
        }
        return false;
    }

    private static boolean isPermissionDenied(String permission){
        return ContextCompat.checkSelfPermission(AppContext.getInstance(), permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Entries are paired by index, so permissions must be at least as long as grantResults; an
     * empty grantResults gives true.
     */
    public static boolean allGranted(@NonNull int[] grantResults, String[] permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permissions[i]);
            }
        }
        return denyPermissions.isEmpty();
    }
}
