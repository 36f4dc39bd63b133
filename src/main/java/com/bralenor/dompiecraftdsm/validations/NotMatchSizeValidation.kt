/*
 * Passes when the value without whitespace has exactly desiredSize characters, so a null
 * desiredSize accepts only blank input.
 */
package com.bralenor.dompiecraftdsm.validations


class NotMatchSizeValidation(
    val desiredSize: Int?,
    override var errorMessage: String?
) : Validation {
    override fun isValid(value: String): Boolean {
        val pureDigits = value.filterNot(Char::isWhitespace)
        return pureDigits.length == (desiredSize ?: 0)
    }
}
