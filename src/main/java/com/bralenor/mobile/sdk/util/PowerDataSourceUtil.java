/*
 * Extracts the remember-me value from a list of cookie header strings.
 */
package com.bralenor.mobile.sdk.util;

import java.util.List;

public final class PowerDataSourceUtil {
    public static final String COOKIE_REMEMBER_ME = "REMEMBER_ME_COOKIE";

    private static final String COOKIE_START_OF_VALUE_DELIMITER = "=";
    private static final String COOKIE_END_OF_VALUE_DELIMITER = ";";

    private PowerDataSourceUtil() {

    }

    /**
     * Returns the value of the first entry that starts with the cookie name and "=": the text
     * after the first "=" up to the first ";", or to the end if there is none. For example,
     * "REMEMBER_ME_COOKIE=abc; Path=/" gives "abc". A null list or no match gives null.
     */
    public static String getRememberMeCookie(List<String> cookies) {
        if (cookies != null) {
            for (String cookie : cookies) {
                if (cookie.startsWith(COOKIE_REMEMBER_ME + COOKIE_START_OF_VALUE_DELIMITER)) {
                    int indexOfTerminator = cookie.indexOf(COOKIE_END_OF_VALUE_DELIMITER);
                    if (indexOfTerminator == -1)
                        indexOfTerminator = cookie.length();

                    return cookie.substring(cookie.indexOf(COOKIE_START_OF_VALUE_DELIMITER) + 1, indexOfTerminator);
                }
            }
        }

        return null;
    }
}
