// Stand-in for Hyphenate's EMNormalFileMessageBody: a file message, with the file's size.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file);
        this.fileSize = file.length();
    }

    public long getFileSize() {
        return fileSize;
    }
}
