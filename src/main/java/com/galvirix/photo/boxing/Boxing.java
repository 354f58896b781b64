package com.galvirix.photo.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvirix.photo.boxing.model.config.BoxingConfig;
import com.galvirix.photo.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;

/**
 * Starts an image picker screen with a config and reads its result:
 * Boxing.of(config).withIntent(context, PickerActivity.class).start(activity, requestCode), then in
 * onActivityResult Boxing.getResult(data).
 */
public class Boxing {

    public static final String EXTRA_CONFIG = "com.galvirix.photo.boxing.config";
    public static final String EXTRA_RESULT = "com.galvirix.photo.boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> pickerActivity) {
        intent = new Intent(context, pickerActivity);
        intent.putExtra(EXTRA_CONFIG, config);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images from the picker's result intent, or null when it holds none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ImageMedia> getResult(Intent data) {
        return data == null ? null : (ArrayList<ImageMedia>) data.getSerializableExtra(EXTRA_RESULT);
    }
}
