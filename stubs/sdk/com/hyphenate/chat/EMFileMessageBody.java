// Stand-in for Hyphenate's EMFileMessageBody: a message that carries a local file (nothing is uploaded, so there is
// no remote URL).
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    protected EMFileMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return null;
    }

    public String getFileName() {
        return fileName;
    }
}
