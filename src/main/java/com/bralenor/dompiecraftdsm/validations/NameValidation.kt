/*
 * Accepts a value only when the whole string matches the NAME regex pattern, compiled again on
 * each call.
 */
package com.bralenor.dompiecraftdsm.validations

import java.util.regex.Pattern

class NameValidation(override var errorMessage: String? = null) : Validation {

    override fun isValid(value: String): Boolean {
        val regex = Pattern.compile(PlaceHolderTextFieldRegex.NAME.getPattern())
        return regex.matcher(value).matches()
    }
}
