// Stand-in for Hyphenate's EMVoiceMessageBody: a voice message.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    EMVoiceMessageBody(File voiceFile) {
        super(voiceFile);
    }
}
