/*
 * Shows a splash image, starts location, and then moves on to the guide page or the main screen.
 * onCreate wires a LauncherPresenter to this view and its model, asks it for the launcher image,
 * and starts a one-second DelayTimer whose finish hands the routing check to the presenter. Once
 * an image is handled, a SkipCountDownTimer labels the skip button and opens MainActivity near its
 * end. The skip button and a tap on the image open MainActivity at once.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvirix.common.utils.permission.PermissionUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.LauncherImageBean;
import com.rensavio.yuduoduo.location.LocationHelper;
import com.rensavio.yuduoduo.main.contract.LauncherContract;
import com.rensavio.yuduoduo.main.model.LauncherModel;
import com.rensavio.yuduoduo.main.presenter.LauncherPresenter;

public class LauncherActivity extends FragmentActivity implements LauncherContract.View {

     private DelayTimer delayTimer;
     private SkipCountDownTimer skipTimer;
     private TextView skipButton;
     /**
      * Seconds the loaded image stays up, taken from the image data, with 3 used when that value
      * is zero or negative.
      */
     private int stopTime;
     /**
      * How the user left: 0 means no choice yet, 1 the skip button, 2 a tap on the image;
      * onRestart reads it.
      */
     private int navTarget = 0;
     private ImageView splashImage;
     private LauncherModel model;
     private LauncherPresenter presenter;

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_launcher);
          LocationHelper.getInstance().startLocation(this);
          initViews();
          startDelayTimer();
     }

     private void initViews() {

          splashImage = (ImageView) findViewById(R.id.launcher_image);
          skipButton = (TextView) findViewById(R.id.launcher_jump);
          model = new LauncherModel();
          presenter = new LauncherPresenter();
          presenter.mContext = this;
          presenter.setViewAndModel(this, model);
          // Context, view and model are handed to the presenter before this load is requested.
          presenter.loadLauncherImage();
          skipButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    navTarget = 1;
                    navigateToMain();
               }
          });

     }

     protected void startDelayTimer() {
          // A single 1000 ms countdown; only its onFinish does work.
          delayTimer = new DelayTimer(1000L, 1000L);
          delayTimer.start();
     }

     /**
      * 启动页图片
      * @param url 后台传入的图片地址
      */
     @Override
     public void showAdUrl(String url) {
          // With no URL the bundled splash image is shown; otherwise Glide loads the URL with full
          // disk caching and the bundled image as placeholder, and sets the result by hand in
          // onResourceReady.
          if (url == null) {
               splashImage.setImageResource(R.mipmap.icon_splash);
          } else {
               Glide.with(this)
                 .load(url)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .placeholder(R.mipmap.icon_splash)
                 .into(new SimpleTarget<GlideDrawable>() {
                      @Override
                      public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                           splashImage.setImageDrawable(resource);
                      }
                 });
          }
          // The 4000 ms skip timer starts without waiting for the remote image, so the countdown
          // also runs over the placeholder.
          skipTimer = new SkipCountDownTimer(4000L, 1000L);
          skipTimer.start();
          skipButton.setVisibility(View.VISIBLE);
     }

     @Override
     public void onMessage(String message) {

     }

     @Override
     public void navigateNext() {
          Intent intent = new Intent(this, GuidePageActivity.class);
          startActivity(intent);
          finish();
     }

     @Override
     protected void onResume() {
          super.onResume();
     }

     @Override
     protected void onRestart() {
          super.onRestart();
          // Only a tap on the splash image sets navTarget to 2, so returning here after that tap
          // continues to MainActivity.
          if (navTarget == 2) {
               navigateToMain();
          }
     }

     @Override
     protected void onPause() {
          // The skip timer exists only once an image has been handled, so both timers are
          // null-checked before cancelling.
          if(skipTimer != null) {
               skipTimer.cancel();
          }
          if(delayTimer != null) {
               delayTimer.cancel();
          }
          super.onPause();
     }

     @Override
     protected void onDestroy() {
          if(skipTimer != null) {
               skipTimer.cancel();
          }
          if(delayTimer != null) {
               delayTimer.cancel();
          }
          super.onDestroy();
     }

     @Override
     public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
          super.onRequestPermissionsResult(requestCode, permissions, grantResults);
          PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
     }

     /**
      * SplashAD 加载完毕后
      * @param imageBean 返回数据
      */
     @Override
     public void showLauncherImage(final LauncherImageBean imageBean) {
          Glide.with(this)
            .load(imageBean.getPhoto())
            .crossFade()
            .centerCrop()
            .into(new GlideDrawableImageViewTarget(splashImage) {
                 @Override
                 public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                      super.onResourceReady(resource, glideAnimation);
                      // Example: a getStopTime() of 0 gives stopTime 3 and a (3 + 1) * 1000 = 4000
                      // ms timer; the extra second covers the tick with 1000-1999 ms left, where
                      // SkipCountDownTimer navigates, so the image stays about stopTime seconds.
                      stopTime = imageBean.getStopTime() <= 0 ? 3 : imageBean.getStopTime();
                      skipTimer = new SkipCountDownTimer((stopTime + 1) * 1000, 1000L);
                      skipTimer.start();
                      skipButton.setVisibility(View.VISIBLE);
                 }

                 @Override
                 public void onLoadFailed(Exception e, Drawable errorDrawable) {
                      super.onLoadFailed(e, errorDrawable);
                      // On failure the bundled image is shown, the skip button hidden, and a 2000
                      // ms timer navigates once less than two whole seconds remain.
                      splashImage.setImageResource(R.mipmap.icon_splash);
                      skipTimer = new SkipCountDownTimer((1L + 1) * 1000, 1000L);
                      skipTimer.start();
                      skipButton.setVisibility(View.GONE);
                 }
            });
          splashImage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Marks the tap for onRestart, then cancels the skip timer so its countdown
                    // does not navigate a second time.
                    navTarget = 2;
                    navigateToMain();
                    if(skipTimer != null) {
                         skipTimer.cancel();
                    }
               }
          });
     }

     /**
      * 跳转到主界面
      *
      * 使用overridePendingTransition() 自定义启动MainActivity的入场动画
      */
     public void navigateToMain() {
          Intent intent = new Intent(this, MainActivity.class);
          startActivity(intent);
          this.overridePendingTransition(R.anim.anim_main_in, R.anim.anim_main_out);
          // finish removes the launcher, so Back from MainActivity does not return here.
          finish();
     }

     /**
      * 配置加载数据计时器
      */
     private class DelayTimer extends CountDownTimer {

          private DelayTimer(long millisInFuture, long countDownInterval) {
               super(millisInFuture, countDownInterval);
          }

          @Override
          public void onTick(long millisUntilFinished) {

          }

          @Override
          public void onFinish() {
               // The presenter decides where to go after the delay; navigateNext is the view
               // method that opens GuidePageActivity.
               presenter.checkUserJudgment();
          }
     }

     /**
      * 启动页面停顿时间计时器
      */
     private class SkipCountDownTimer extends CountDownTimer {

          private SkipCountDownTimer(long millisInFuture, long countDownInterval) {
               super(millisInFuture, countDownInterval);
          }

          @Override
          public void onTick(long millisUntilFinished) {
               if(null != skipButton) {
                    // Integer division shows whole seconds, e.g. 3500 ms left reads as 3s.
                    skipButton.setText("跳过" + millisUntilFinished / 1000 + "s");
               }
               // Navigation happens on the tick with 1000-1999 ms left, and the timer then cancels
               // itself; onFinish is left empty.
               if(millisUntilFinished / 1000 == 1) {
                    navigateToMain();
                    skipTimer.cancel();
               }
          }

          @Override
          public void onFinish() {}
     }
}
