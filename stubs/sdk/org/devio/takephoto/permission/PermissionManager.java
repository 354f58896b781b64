// Stand-in for TakePhoto's PermissionManager: only taking a photo needs a runtime permission (CAMERA); the
// gallery and document pickers need none. A missing permission is requested and the call waits (WAIT); when the
// user answers, a granted call is made again and a denied one is reported to the listener as failed.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PermissionManager {
    public enum TPermissionType {
        GRANTED, NOT_NEED, WAIT, DENIED
    }

    public static final int REQUEST_CODE_PERMISSIONS = 2000;
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!method.getName().startsWith("onPickFromCapture")) {
            return TPermissionType.NOT_NEED;
        }
        if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), CAMERA[0]) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(CAMERA, REQUEST_CODE_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(contextWrap.getActivity(), CAMERA, REQUEST_CODE_PERMISSIONS);
        }
        return TPermissionType.WAIT;
    }

    /** The answer to our own request: GRANTED or DENIED; any other request is not ours (WAIT: nothing to do). */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return TPermissionType.WAIT;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(TResult.of(new ArrayList<TImage>()), e.toString());
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有相机权限");
        }
    }
}
