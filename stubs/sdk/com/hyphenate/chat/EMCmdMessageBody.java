// Stand-in for Hyphenate's EMCmdMessageBody: the body of a command message (never shown, never stored).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    public EMCmdMessageBody(String action) {
    }
}
