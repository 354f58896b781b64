/*
 * Base activity for screens that take or pick photos with the TakePhoto library. Lifecycle calls
 * are forwarded to one TakePhoto instance, created on first use, so it can restore and save its
 * state and receive camera or gallery results. invoke holds back a take request while a permission
 * is pending, and onRequestPermissionsResult hands it back to the library with the user's answer.
 * Results arrive through takeSuccess, takeFail and takeCancel, and subclasses override the ones
 * they need.
 */
package com.rensavio.yuduoduo.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.widget.LoadingDialog;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Activity base for screens that pick or take photos: it owns the TakePhoto helper, hands it the
 * saved state, activity results and permission answers, and receives its results.
 */
public abstract class PhotoBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E>
        implements TakePhoto.TakeResultListener, InvokeListener {

    private TakePhoto takePhoto;
    /**
     * A take request waiting for the user's permission answer.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state before BaseActivity's onCreate and any subclass code run,
        // so they can already use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first and is then still passed to super for other request
        // codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The user's answer becomes a permission type. That type and the request that invoke held
        // back are given back to the library. invokeParam is null if no request was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT answer stores the request for later. Other types are returned without
        // storing anything.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Made once; every take goes through it so results come back to this activity.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation in TakePhotoInvocationHandler with this activity as its
            // InvokeListener sends each take call's permission check through invoke. This activity
            // also receives the take results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure shows the library's message as a toast.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    public void dismissLoading() {
        LoadingDialog.Dismiss();
    }

    protected void showTip(String message) {
        showToast(message);
    }

    protected void showMessage(String message) {
        showToast(message);
    }
}
