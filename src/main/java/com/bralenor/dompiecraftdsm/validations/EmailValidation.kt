/*
 * Accepts a value only when the entire string matches the EMAIL regex pattern.
 */
package com.bralenor.dompiecraftdsm.validations

import java.util.regex.Pattern

class EmailValidation(override var errorMessage: String? = null) : Validation {

    override fun isValid(value: String): Boolean {

        // The pattern is compiled again on every call.
        val regex = Pattern.compile(PlaceHolderTextFieldRegex.EMAIL.getPattern())

        return regex.matcher(value).matches()
    }
}
