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

    /** That percentage of the amount, rounded to cents (the checkout's tip options: 15% of 20.00 is 3.00). */
    @JvmStatic
    fun getPercentageAmountWithTwoDecimals(amount: Double, percentage: Double): Double = roundOfDouble(amount * percentage / 100, 2)

    /** A typed custom tip with a decimal point keeps at most two decimals ("12.345" -> "12.34"). */
    @JvmStatic
    fun formatStringForCustomTipAmountWithDecimalPoint(text: String): String {
        val point = text.indexOf('.')
        val dollars = text.substring(0, point).ifEmpty { "0" }
        return dollars + "." + text.substring(point + 1).replace(".", "").take(2)
    }

    /** A typed custom tip of more than two digits and no point takes the point after its first two ("125" -> "12.5"). */
    @JvmStatic
    fun formatStringForCustomTipAmount(text: String): String = text.take(2) + "." + text.drop(2).take(2)

    /** A value rounded half-up to [places] decimals: (1.25, 1) -> 1.3 (distances, scan times). */
    @JvmStatic
    fun roundOfDouble(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()

    /** A value rounded half-up to a whole number, as digits: 2.5 -> "3" (travel minutes). */
    @JvmStatic
    fun convertDoubleToRoundedDigitString(value: Double): String =
        BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString()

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

    /**
     * A future-order date as the order timing screen lists it (DateTimeUtil's local date, MM/dd/yyyy) in the store
     * service's form (yyyy-MM-dd); the text as it came when it is no such date.
     */
    @JvmStatic
    fun formatToStoreServiceDate(date: String): String = reformat(date, listOf("MM/dd/yyyy"), "yyyy-MM-dd")

    /**
     * A store service interval's start time (HHmm, HH:mm, HH:mm:ss or an ISO date-time) as the order timing screen
     * lists it and keys its availabilities (h:mm a, e.g. 6:30 PM).
     */
    @JvmStatic
    fun formatStoreServiceTimeForFutureOrderTime(startTime: String): String =
        reformat(startTime, listOf("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", "HH:mm", "HHmm"), FUTURE_ORDER_TIME)

    /** A round-up donation in cents as the St. Jude views show it, rounded half-up: 45.0 -> "45¢". */
    @JvmStatic
    fun convertDoubleToCentString(cents: Double): String =
        BigDecimal.valueOf(cents).setScale(0, RoundingMode.HALF_UP).toPlainString() + "\u00a2"

    /**
     * A bonus points campaign's end (the promo presentation service's yyyy-MM-dd, a time after it is ignored) as the
     * band jumper card and dialog show it: MM/dd/yyyy [withYear], else MM/dd; the text as it came when it is no date.
     */
    @JvmStatic
    fun formatDateBandJumper(date: String, withYear: Boolean): String =
        reformat(date.take(10), listOf("yyyy-MM-dd"), if (withYear) "MM/dd/yyyy" else "MM/dd")

    /** A time the order timing screen lists (h:mm a) as the key of its availability (the same form). */
    @JvmStatic
    fun formatToStoreServiceTime(time: String): String = reformat(time, listOf(FUTURE_ORDER_TIME), FUTURE_ORDER_TIME)

    /**
     * An order's future time (yyyy-MM-dd HH:mm:ss) as the order settings show it: the date and the time of day in the
     * device's 12/24-hour setting (MM/dd/yyyy h:mm a or MM/dd/yyyy HH:mm); the text as it came when it is no such time.
     */
    @JvmStatic
    fun formatToDisplayDateTime(context: android.content.Context?, futureOrderTime: String?): String {
        if (futureOrderTime.isNullOrBlank()) return ""
        val is24Hour = context != null && android.text.format.DateFormat.is24HourFormat(context)
        return reformat(futureOrderTime, listOf("yyyy-MM-dd HH:mm:ss"), if (is24Hour) "MM/dd/yyyy HH:mm" else "MM/dd/yyyy $FUTURE_ORDER_TIME")
    }

    private const val FUTURE_ORDER_TIME = "h:mm a"

    private fun reformat(value: String, patterns: List<String>, target: String): String {
        for (pattern in patterns) {
            val format = java.text.SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            val parsed = try {
                format.parse(value.trim())
            } catch (e: java.text.ParseException) {
                null
            }
            if (parsed != null) return java.text.SimpleDateFormat(target, Locale.US).format(parsed)
        }
        return value
    }
}
