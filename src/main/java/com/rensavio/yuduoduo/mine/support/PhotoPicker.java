/*
 * Drives the TakePhoto library to capture or pick images. Every request goes through
 * takePhotoWithConfig, which makes a timestamped JPEG target under external storage, sets
 * compression and library options, stores crop state in the singleton's fields, then calls one of
 * the library's capture, multi-pick, document or gallery methods. The three shorter entry points
 * fix most arguments. buildCropOptions reads fields written earlier in the same call, so crop size
 * follows that call's maxWidth and maxHeight.
 */
package com.rensavio.yuduoduo.mine.support;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoPicker {
    /**
     * These fields keep the settings of the most recent request. The instance is shared, so each
     * call overwrites what the previous one set.
     */
    private boolean cropEnabled = false;
    private boolean compressEnabled = false;
    private int maxWidth = 800;
    private int maxHeight = 800;
    private boolean keepOriginal = true;
    /**
     * True and never reassigned here, so crop options always go through the aspect-ratio branch.
     */
    private boolean widthFirst = true;

    private static volatile PhotoPicker INSTANCE = null;

    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the synchronized block.
     */
    public static PhotoPicker getInstance() {
        if (INSTANCE == null) {
            synchronized (PhotoPicker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PhotoPicker();
                }
            }
        }
        return INSTANCE;
    }

    public void takePhotoWithCropSize(org.devio.takephoto.app.TakePhoto takePhoto, int width, int height, boolean isOriginal, boolean enableCrop, boolean isOwnUri, boolean isOwnCrop, boolean isKeepOriginal) {
        // The crop width and height also serve as the circle and square sizes. Compression is on
        // with a max size of 50 * 1024 = 51200 and fromDocument is false. Example: 600 x 400 with
        // isOriginal set gives a max pixel of max(600, 400) = 600.
        takePhotoWithConfig(takePhoto, true, enableCrop, 50 * 1024, width, height,
                width, height, true, false,
                isOriginal, isOwnUri, 1, isOwnCrop, isKeepOriginal, false);
    }

    /**
     * A number above 1 goes to multi-pick. A number of 1 falls through to onPickFromGallery,
     * because isOwnCrop and crop are both false.
     */
    public void pickMultiple(org.devio.takephoto.app.TakePhoto takePhoto, int number) {
        takePhotoWithConfig(takePhoto, true, false, 50 * 1024, 800, 800,
                800, 800, true, false,
                false, true, number, false, false, false);
    }

    /**
     * fromDocument is true, so this always takes the capture branch, and with crop off it ends in
     * onPickFromCapture(uri).
     */
    public void takePhoto(org.devio.takephoto.app.TakePhoto takePhoto) {
        takePhotoWithConfig(takePhoto, true, false, 50 * 1024, 800, 800,
                800, 800, true, false,
                false, true, 1, false, false, true);
    }

    public void takePhotoWithConfig(org.devio.takephoto.app.TakePhoto takePhoto,
                                    boolean enableCompress,
                                    boolean enableCrop,
                                    int maxSizeKb, int maxWidth, int maxHeight, int indefiniteCircleSize, int indefiniteSquareSize,
                                    boolean saveFile,
                                    boolean keepRaw,
                                    boolean isOriginal,
                                    boolean isOwnUri,
                                    int outCount,
                                    boolean isOwnCrop,
                                    boolean isKeepOriginal,
                                    boolean fromDocument) {
        // The name comes from the current millisecond, so two calls in the same millisecond target
        // the same file.
        File file = new File(Environment.getExternalStorageDirectory(), "/yddphoto/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        // This must run before buildCropOptions, because it writes maxWidth and maxHeight, which
        // the crop options read.
        configureCompress(takePhoto, enableCompress, maxSizeKb, maxWidth, maxHeight, indefiniteCircleSize, indefiniteSquareSize, saveFile, keepRaw, isOriginal);
        applyTakePhotoOptions(takePhoto, isOwnUri, true);
        // These are stored before the branch because buildCropOptions reads cropEnabled and
        // keepOriginal.
        keepOriginal = isKeepOriginal;
        cropEnabled = enableCrop;
        // Branch priority: fromDocument first, then outCount above 1, then isOwnCrop. Example:
        // outCount 3 with fromDocument true still captures a single photo.
        if (fromDocument) {
            if (cropEnabled) {
                takePhoto.onPickFromCaptureWithCrop(uri, buildCropOptions());
            } else {
                takePhoto.onPickFromCapture(uri);
            }
        } else if (outCount > 1) {
            if (cropEnabled) {
                // The multi-pick crop calls take no uri, so the file prepared above is used only
                // by the single-image branches.
                takePhoto.onPickMultipleWithCrop(outCount, buildCropOptions());
            } else {
                takePhoto.onPickMultiple(outCount);
            }
        } else {
            if (isOwnCrop) {
                if (cropEnabled) {
                    takePhoto.onPickFromDocumentsWithCrop(uri, buildCropOptions());
                } else {
                    takePhoto.onPickFromDocuments();
                }

            } else {
                if (cropEnabled) {
                    takePhoto.onPickFromGalleryWithCrop(uri, buildCropOptions());
                } else {
                    takePhoto.onPickFromGallery();
                }
            }
        }
    }

    private void configureCompress(org.devio.takephoto.app.TakePhoto takePhoto,
                                   boolean enable,
                                   int maxSizeKb,
                                   int maxWidth,
                                   int maxHeight,
                                   int indefiniteCircleSize,
                                   int indefiniteSquareSize,
                                   boolean saveFile,
                                   boolean keepRaw,
                                   boolean isOriginal) {
        // The fields are updated before the early return, so a disabled compression still changes
        // the crop size used later.
        compressEnabled = enable;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        if (!enable) {
            // A null config with saveFile false turns compression off in the library.
            takePhoto.onEnableCompress(null, false);
            return;
        }

        org.devio.takephoto.compress.CompressConfig config;
        if (isOriginal) {
            config = new org.devio.takephoto.compress.CompressConfig.Builder()
                    .setMaxSize(maxSizeKb)
                    .setMaxPixel(maxWidth < indefiniteSquareSize ? indefiniteSquareSize : maxWidth)
                    .enableReserveRaw(keepRaw)
                    .create();
        } else {
            // In this branch the height limit comes from indefiniteSquareSize, not maxHeight.
            config = org.devio.takephoto.compress.CompressConfig.ofLuban(new org.devio.takephoto.model.LubanOptions.Builder()
                    .setMaxHeight(indefiniteSquareSize)
                    .setMaxWidth(maxWidth)
                    .setMaxSize(maxSizeKb)
                    .create());
            config.enableReserveRaw(keepRaw);
        }
        takePhoto.onEnableCompress(config, saveFile);
    }

    private void applyTakePhotoOptions(org.devio.takephoto.app.TakePhoto takePhoto, boolean originalUri, boolean correctImage) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (originalUri) {
            // Set only when originalUri is true. Otherwise the builder keeps its default.
            builder.setWithOwnGallery(true);
        }
        if (correctImage) {
            builder.setCorrectImage(true);
        }
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private org.devio.takephoto.model.CropOptions buildCropOptions() {
        // Returns null when crop is off. The shown callers ask for crop options only inside crop
        // branches.
        if (!cropEnabled) {
            return null;
        }
        int width = maxWidth;
        int height = maxHeight;
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        if (widthFirst) {
            // Width and height set the aspect ratio: 800 x 800 gives 1:1, and 600 x 400 gives 3:2.
            builder.setAspectX(width).setAspectY(height);
        } else {
            builder.setOutputX(width).setOutputY(height);
        }
        // Whether the library's own crop tool is used follows the keepOriginal flag stored for
        // this call.
        builder.setWithOwnCrop(keepOriginal);
        return builder.create();
    }
}
