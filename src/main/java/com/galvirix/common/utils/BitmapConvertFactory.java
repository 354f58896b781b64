package com.galvirix.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image files to Base64 text and Base64 text to bitmaps.
 */
public class BitmapConvertFactory {

    /** The file's bytes as Base64 (no line breaks), or null when it cannot be read. */
    public static String imageToBase64(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("BitmapConvertFactory", "" + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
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
