package com.bralenor.utils

import java.util.Calendar

/** Checks of a payment card's fields the older profile screens make before saving a card. */
object CreditCardValidator {

    /**
     * A month (1-12) and a year (four digits, or two for 20xx) that are not before the current month: a card is
     * good through the end of its expiration month.
     */
    @JvmStatic
    fun isValidExpirationDate(month: String?, year: String?): Boolean {
        val m = month?.trim()?.toIntOrNull() ?: return false
        var y = year?.trim()?.toIntOrNull() ?: return false
        if (m !in 1..12) return false
        if (y < 100) y += 2000
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return y > currentYear || (y == currentYear && m >= currentMonth)
    }
}
