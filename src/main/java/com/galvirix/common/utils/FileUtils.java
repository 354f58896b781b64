/*
 * Answers whether a path exists, deletes plain files, and reports the byte size of a file or, by
 * recursing through a folder, of every file under it. The total is formatted in steps of 1024 as
 * B, KB, MB or GB text.
 */
package com.galvirix.common.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File checks, deletion and sizes.
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Only a regular file is removed; a folder or a missing path gives false without a delete
        // being tried.
        return file.isFile() && file.delete();
    }

    /** Size of a file, or of all files under a folder, as text: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String getAutoFileOrFilesSize(String path) {
        return formatSize(getSize(new File(path)));
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that cannot be read, so such a folder counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // The divisor is 1024.0, so the division is in floating point: 1536 bytes gives 1.5,
            // printed "1.50KB" by the two-decimal pattern.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
