// Stand-in for Hyphenate's EMImageMessageBody: an image message (original or not).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private final boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        super(imageFile);
        this.sendOriginalImage = sendOriginalImage;
    }
}
