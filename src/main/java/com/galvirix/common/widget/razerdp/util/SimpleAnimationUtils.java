package com.galvirix.common.widget.razerdp.util;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Ready-made animations for popups and sliding panels.
 */
public class SimpleAnimationUtils {

    /**
     * Vertical slide measured in the view's own height: 1 is one height below its place, 0 its
     * place; e.g. (1, 0, 500) slides in from below in 500 ms, (0, 1, 500) slides out downwards.
     */
    public static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
