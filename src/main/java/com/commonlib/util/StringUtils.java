/*
 * Maps null to an empty string; other strings pass through unchanged.
 */
package com.commonlib.util;

public class StringUtils {

    public static String nonNull(String str) {
        return str == null ? "" : str;
    }
}
