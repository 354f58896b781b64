// Stand-in for the Hyphenate IM client: only its debug switch is used, and it changes nothing.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }
}
