package com.bralenor.android.sdk.common;

import org.springframework.http.HttpStatus;

/**
 * HTTP helpers of the older screens: a page URL in the phone's language, and whether a failed call had a given status.
 */
public final class HttpUtil {

    private static final String LANGUAGE_PARAMETER = "lang";

    private HttpUtil() {
    }

    /** The page in the phone's language: Spanish phones ask for it with lang=es; other phones get the URL as it is. */
    public static String getLocalizedUrl(String url) {
        if (url == null || !LocalizationUtil.isSpanishLocale()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + LANGUAGE_PARAMETER + "=" + LocalizationUtil.getPhoneLang();
    }

    public static boolean isHttpErrorCausedByCode(Exception exception, HttpStatus status) {
        return com.bralenor.ecommerce.order.util.HttpUtil.isHttpErrorCausedByCode(exception, status);
    }
}
