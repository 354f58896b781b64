package com.galvirix.common.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper-case (the text itself keeps what was typed), e.g. the x of an
 * ID card number is shown as X.
 */
public class A2bigA extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
