package com.galvirix.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * Image files to Base64 text and Base64 text to bitmaps.
 */
public class BitmapConvertFactory {

    /** The file's bytes as Base64 (no line breaks), or null when it cannot be read. */
    public static String imageToBase64(String path) {
        try (BufferedSource source = Okio.buffer(Okio.source(new File(path)))) {
            return Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("BitmapConvertFactory", "" + e);
            return null;
        }
    }

    /** Decodes Base64 image bytes; null when the text is not a decodable image. */
    public static Bitmap decodeBase64ToBitmap(String base64, BitmapFactory.Options options) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
