// Stand-in for Hyphenate's EMImageMessageBody: an image message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    EMImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
