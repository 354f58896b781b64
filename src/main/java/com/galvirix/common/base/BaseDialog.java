package com.galvirix.common.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: a DialogFragment without a title whose content is the layout of
 * getLayoutId(). initView gets the inflated view, then loadData gets the arguments given to show.
 */
public abstract class BaseDialog extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void loadData(Bundle arguments);

    /** Theme of the dialog; 0 keeps the default one. */
    protected int setDialogStyle() {
        return 0;
    }

    /** Window animation style of the dialog; 0 keeps the default one. */
    protected int setWindowAnimationsStyle() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, setDialogStyle());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (setWindowAnimationsStyle() != 0) {
                window.setWindowAnimations(setWindowAnimationsStyle());
            }
        }
        initView(view);
        loadData(getArguments());
        return view;
    }

    /** Shows the dialog in the activity (a FragmentActivity) under tag, with args for loadData. */
    public void show(Activity activity, Bundle args, String tag) {
        setArguments(args);
        show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }

    public void show(Activity activity, String tag) {
        show(activity, null, tag);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /** Sets the dialog window's width in pixels; the height wraps the content. */
    public void setDialogWidth(int width) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
