/*
 * Posts one download notification under a fixed id and updates it, wrapping a Context to reach
 * resources and the NotificationManager. showDownloading creates the builder with an indeterminate
 * bar. updateProgress, showFinished and showError reuse that builder, creating it first if needed,
 * and repost under the same id, so the notification changes in place. Icon, auto-cancel and
 * ongoing setters take effect the next time a show method reads them.
 */
package com.galvirix.update.notification;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.galvirix.common.utils.LogUtils;
import com.galvirix.update.R;

public class UpdateNotification extends ContextWrapper {

    public final static int NOTIFICATION_ID = 0x2AF9;

    /**
     * Used before API 16, and the source of the default large icon.
     */
    private int smallIconLegacy = R.mipmap.icon_login_head;

    private int smallIcon = R.mipmap.icon_login_head;

    /**
     * Decoded while the object is built, from the resources of the context passed to the
     * constructor.
     */
    private Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), smallIconLegacy);

    private boolean autoCancel = true;

    private boolean ongoing = true;

    private NotificationCompat.Builder builder;

    public UpdateNotification(Context base) {
        super(base);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public UpdateNotification showDownloading() {
        builder = new NotificationCompat.Builder(this);
        // The large icon is set only from API 16 on; older versions get only the legacy small
        // icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setSmallIcon(getSmallIcon());
            builder.setLargeIcon(getLargeIcon());
        } else {
            builder.setSmallIcon(smallIconLegacy);
        }
        builder.setContentTitle(getString(R.string.update_downloading));
        // Max 0 with indeterminate true shows a moving bar until real progress arrives.
        builder.setProgress(0, 0, true);
        builder.setAutoCancel(isAutoCancel());
        builder.setOngoing(isOngoing());
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public UpdateNotification updateProgress(int progress) {
        // Values of 0 or less leave the notification unchanged. Every "percent" in the text
        // resource is replaced by the number, so a text like "percent%" with 42 becomes "42%", and
        // the bar is set to 42 of 100.
        if (progress > 0) {
            LogUtils.e("更新百分比", progress + "");
            if (builder == null) {
                showDownloading();
            }
            builder.setContentText(getString(R.string.update_percent).replaceAll("percent", Integer.toString(progress)));
            builder.setProgress(100, progress, false);
            getNotificationManager().notify(NOTIFICATION_ID, builder.build());
        }
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public UpdateNotification showFinished() {
        if (builder == null) {
            showDownloading();
        }
        builder.setContentText(getString(R.string.update_finish));
        // The bar is filled to 100 of 100.
        builder.setProgress(100, 100, false);
        builder.setAutoCancel(isAutoCancel());
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public UpdateNotification showError(int progress) {
        if (builder == null) {
            showDownloading();
        }
        builder.setContentText(getString(R.string.update_error));
        // The bar keeps the progress reached when the error happened.
        builder.setProgress(100, progress, false);
        builder.setAutoCancel(isAutoCancel());
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public UpdateNotification cancelAll2() {
        // Removes every notification this app has posted, not only NOTIFICATION_ID.
        getNotificationManager().cancelAll();
        return this;
    }


    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(@DrawableRes int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(@Nullable Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }
}
