package com.bralenor.ecommerce.order.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number helpers of the ordering SDK: money rounding and formatting.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** The amount in US dollars with two decimals, e.g. 12.5 -> "$12.50". */
    public static String formatAsDollarAmount(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    /** An amount given as text (a price of the upsell service, "2.99") in US dollars; blank or no number gives "". */
    public static String formatAsDollarAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        try {
            return formatAsDollarAmount(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static boolean isPositive(Double value) {
        return value != null && value > 0;
    }

    public static boolean isPositive(Integer value) {
        return value != null && value > 0;
    }

    public static boolean isNonNegativeInt(int value) {
        return value >= 0;
    }

    /** Rounds half up to cents, so sums of prices do not carry floating point noise. */
    public static double doubleToFormattedDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
