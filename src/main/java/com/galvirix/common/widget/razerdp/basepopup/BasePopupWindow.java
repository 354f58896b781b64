package com.galvirix.common.widget.razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.galvirix.common.widget.razerdp.util.SimpleAnimationUtils;

/**
 * Popup shown along the bottom of the activity. The subclass builds its content in
 * onCreateContentView (called from this constructor, so the subclass's own fields are not set yet),
 * may give animations for showing and dismissing the content, and a view whose click dismisses it.
 * By default a touch outside dismisses the popup and the popup takes the input focus.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private final Animation showAnimation;
    private final Animation dismissAnimation;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        showAnimation = onCreateShowAnimation();
        dismissAnimation = onCreateDismissAnimation();
        View dismissView = onInitDismissClickView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    /** The view whose click dismisses the popup; none by default. */
    protected View onInitDismissClickView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setAllowDismissWhenTouchOutside(boolean allow) {
        popupWindow.setOutsideTouchable(allow);
    }

    /** false: the popup leaves the input focus, and touches outside it, to the activity below. */
    public void setAllowInterceptTouchEvent(boolean allow) {
        popupWindow.setFocusable(allow);
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        return SimpleAnimationUtils.getTranslateVerticalAnimation(fromY, toY, duration);
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    /** Runs the dismiss animation, if any, and then closes the popup. */
    public void dismiss() {
        if (dismissAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(dismissAnimation);
    }
}
