// Stand-in for the TBS file-preview helper: turns a download URL into a stable local file name (the MD5 of the URL).
package com.tongling.tbs;

import java.security.MessageDigest;

public class FileNameUtils {

    /** The same URL always gives the same 32-character hex name; a null URL is treated as "". */
    public static String fromUrl(String url) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((url == null ? "" : url).getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf((url == null ? "" : url).hashCode());
        }
    }
}
