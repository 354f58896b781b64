package com.galvirix.common.utils;

/**
 * Picture-code helper of the code dialog; one instance for the app.
 */
public class CodeUtils {

    private static CodeUtils instance;

    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }
}
