package com.bralenor.android.sdk.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers of the older screens: money rounding, tip percentages, spinner values.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** Rounds half up to cents, e.g. 0.505 -> 0.51 (as the ordering SDK's NumberUtil does). */
    public static double doubleToFormattedDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** What share of [total] the typed [amount] is, in percent, e.g. (20.0, "5") -> 25.0; 0 when either is not a number or the total is 0. */
    public static double getPercentage(double total, String amount) {
        if (total == 0 || !isNumber(amount)) {
            return 0;
        }
        return Double.parseDouble(amount.trim()) * 100 / total;
    }

    /** Four times the amount (the largest tip allowed with a gift card, 400 %), rounded to cents. */
    public static double getFourHundredPercentAmount(double amount) {
        return doubleToFormattedDouble(amount * 4);
    }

    /** Whether the text is a decimal number, e.g. "12", "3.5". */
    public static boolean isNumber(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether the text is a whole number, e.g. "07", "2027". */
    public static boolean isInteger(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
