/*
 * Rejects empty strings and strings made only of whitespace characters.
 */
package com.bralenor.dompiecraftdsm.validations

class NotEmptyValidation(override var errorMessage: String? = null) : Validation {
    override fun isValid(value: String): Boolean {
        return value.isNotEmpty() && !value.isBlank()
    }
}
