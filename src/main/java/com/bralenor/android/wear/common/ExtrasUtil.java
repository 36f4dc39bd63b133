package com.bralenor.android.wear.common;

import java.util.Locale;

/**
 * Text helpers of the watch screens: phone numbers as 555-123-4567, prices, the order's business date.
 */
public final class ExtrasUtil {
    private static final String BUSINESS_DATE_PATTERN = "yyyy-MM-dd";
    private static final String DISPLAY_DATE_PATTERN = "MMM d, yyyy";

    private ExtrasUtil() {
    }

    public static String removeDashes(String text) {
        return text == null ? "" : text.replace("-", "");
    }

    /**
     * Dashes after the third and sixth digits, as the digits come.
     */
    public static String getFormattedPhoneNumber(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 6) builder.append('-');
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    public static String formatPrice(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    public static String getFormattedDate(String businessDate) {
        return DateFormatUtil.formatDate(businessDate, BUSINESS_DATE_PATTERN, DISPLAY_DATE_PATTERN);
    }
}
