package com.galvirix.common.widget.popwindw.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * Full-screen popup over the activity. The subclass builds the whole popup view in
 * onCreatePopupView (called from this constructor, with mContext already set), names the panel
 * inside it that plays the show animation, and the view whose click dismisses the popup. The back
 * key dismisses it too.
 */
public abstract class BasePopupWindow {

    protected Context mContext;
    private final View popupView;
    private final View animaView;
    private final Animation showAnimation;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        mContext = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        showAnimation = initShowAnimation();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    /** The view that plays the show animation. */
    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    public abstract View getClickToDismissView();

    public Context getContext() {
        return mContext;
    }

    /** Vertical move in pixels, e.g. (500, 0, 300) rises 500 px into place in 300 ms. */
    protected Animation getTranslateAnimation(int fromY, int toY, int duration) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (showAnimation != null && animaView != null) {
            animaView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
