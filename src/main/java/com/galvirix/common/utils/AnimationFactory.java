/*
 * Provides shared interpolator instances and builds an endless rotation animation. getRotate
 * creates the animation and hands it to configureAnimation, which applies the interpolator,
 * duration, start offset and repeat settings in one place. The interpolator fields are static, so
 * every caller shares one instance of each kind.
 */
package com.galvirix.common.utils;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationFactory {
    /**
     * Animation duration
     */
    public static final int ANIMATION_DURATION = 500;

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();

    public static final Interpolator ANTICIPATE_INTERPOLATOR = new AnticipateInterpolator();

    public static final Interpolator ANTICIPATE_OVERSHOOT_INTERPOLATOR = new AnticipateOvershootInterpolator();

    public static final Interpolator BOUNCE_INTERPOLATOR = new BounceInterpolator();

    public static final Interpolator CYCLE_INTERPOLATOR = new CycleInterpolator(0.0F);

    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final Interpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();

    public static Animation getRotate(int duration) {
        // Rotates from 0 to 359 degrees around the view's own center, since both pivots are set to
        // half of the view's width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(0F,359F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // The linear interpolator keeps the spin at a constant speed, and the zero offset starts
        // it at once. Animation.INFINITE repeats it without end. Duration is in milliseconds, and
        // Animation.setDuration rejects a negative value with IllegalArgumentException.
        configureAnimation(rotateAnimation, LINEAR_INTERPOLATOR, duration, 0, -1,
                Animation.INFINITE);
        return rotateAnimation;
    }

    private static void configureAnimation(Animation animation, Interpolator interpolator, int duration, int offset,
                                           int repeatMode, int repeatCount) {
        animation.setInterpolator(interpolator);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        animation.setRepeatMode(repeatMode);
        animation.setRepeatCount(repeatCount);
    }
}
