// Stand-in for Hyphenate's EMLocationMessageBody: a location message (no chat row shows its place).
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
}
