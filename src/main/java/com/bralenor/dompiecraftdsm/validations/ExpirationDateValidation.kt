/*
 * Accepts a string that matches the EXPIRATION_DATE pattern and whose month is not before the
 * current one, comparing two-digit years.
 */
package com.bralenor.dompiecraftdsm.validations

import java.time.YearMonth
import java.util.regex.Pattern

class ExpirationDateValidation(override var errorMessage: String? = null) : Validation {

    override fun isValid(value: String): Boolean {
        val regex = Pattern.compile(PlaceHolderTextFieldRegex.EXPIRATION_DATE.getPattern())
        if (regex.matcher(value).matches()) {
            val sanitized = value.split("/").mapNotNull { it.toIntOrNull() }
            val month = sanitized[0]
            val year = sanitized[1]

            return (YearMonth.now().year % 100).let { currentYear ->
                val isYearValid = year > currentYear || (currentYear == year && (month >= YearMonth.now().monthValue))
                isYearValid
            }
        }
        return false
    }
}
