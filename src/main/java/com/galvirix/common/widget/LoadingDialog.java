/*
 * A loading dialog opened and closed through static methods. Show creates a new instance and shows
 * it on the given activity under a fixed tag; Dismiss closes the one last shown, if it is still
 * showing.
 */
package com.galvirix.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galvirix.common.R;
import com.galvirix.common.base.BaseDialog;

/**
 * loading
 */
public class LoadingDialog extends BaseDialog {

    /**
     * Holds only the dialog from the latest Show call; Dismiss works on this one alone.
     */
    private static LoadingDialog mDialog;

    private static final String mTags = "loadDialog";

    /**
     * 展示
     */
    public static void Show(Context context) {

        // Each call creates a new dialog and replaces the stored reference.
        mDialog = new LoadingDialog();

        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        mDialog.show((Activity) context, mTags);
    }

    /**
     * 取消
     */
    public static void Dismiss() {

        // Checks for null and isShowing, so Dismiss is a no-op before any Show call or after the
        // dialog has closed.
        if (mDialog != null && mDialog.isShowing()) {

            mDialog.dismissAllowingStateLoss();
        }

    }

    @Override
    protected int setDialogStyle() {
        return R.style.dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView(View view) {
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }
}
