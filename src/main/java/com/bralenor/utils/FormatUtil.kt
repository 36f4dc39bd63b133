package com.bralenor.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Amounts as the older screens show them (US dollars, two decimals).
 */
object FormatUtil {

    /** An amount with its currency sign: 7.5 -> "$7.50". */
    @JvmStatic
    fun formatPrice(price: Double): String = String.format(Locale.US, "$%.2f", price)

    /** An amount without the currency sign, two decimals: 7.5 -> "7.50" (analytics' prices, texts that add the sign). */
    @JvmStatic
    fun convertDoubleToDollarString(amount: Double): String = String.format(Locale.US, "%.2f", amount)

    /** A value rounded half-up to [places] decimals: (1.25, 1) -> 1.3 (distances, scan times). */
    @JvmStatic
    fun roundOfDouble(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()

    /**
     * An offer's active or expiration date (the target offers service's yyyy-MM-dd, a time after it is ignored) as
     * the AAA / COBB offer dialogs show it (MM/dd/yyyy); empty for none, the text as it came when it is no date.
     */
    @JvmStatic
    fun formatDateAaa(date: String?): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val parsed = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))
            java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US).format(parsed!!)
        } catch (e: java.text.ParseException) {
            date
        }
    }
}
