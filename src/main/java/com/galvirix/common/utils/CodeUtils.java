package com.galvirix.common.utils;

/**
 * Picture-code helper of the code dialog; one instance for the app.
 */
public class CodeUtils {

    private static final CodeUtils instance = new CodeUtils();

    public static CodeUtils getInstance() {
        return instance;
    }
}
