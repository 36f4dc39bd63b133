package com.bralenor.android.sdk.common;

import java.util.Locale;

/**
 * The phone's language as the older screens use it: the device locale, whether it is Spanish (the one other
 * language the app speaks), and the stores' English day names put into Spanish for it.
 */
public final class LocalizationUtil {

    private static final String SPANISH = "es";
    private static final String[][] DAY_NAMES = {
            {"Su", "Do"}, {"Mo", "Lu"}, {"Tu", "Ma"}, {"We", "Mi"}, {"Th", "Ju"}, {"Fr", "Vi"}, {"Sa", "Sá"}
    };

    private LocalizationUtil() {
    }

    public static Locale getPhoneLocale() {
        return Locale.getDefault();
    }

    public static String getPhoneLang() {
        return getPhoneLocale().getLanguage();
    }

    public static boolean isSpanishLocale() {
        return SPANISH.equalsIgnoreCase(getPhoneLang());
    }

    /** A store's hours text ("Su-Th 10:30am-12:00am ...") with its day names in the phone's language. */
    public static String translateDayName(String hours) {
        if (hours == null || !isSpanishLocale()) {
            return hours;
        }
        String translated = hours;
        for (String[] day : DAY_NAMES) {
            translated = translated.replaceAll("\\b" + day[0] + "\\b", day[1]);
        }
        return translated;
    }
}
