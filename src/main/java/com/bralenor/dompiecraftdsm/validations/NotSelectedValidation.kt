/*
 * Passes only when the value reads "true", ignoring case, and anything else fails.
 */
package com.bralenor.dompiecraftdsm.validations

class NotSelectedValidation(override var errorMessage: String? = null) : Validation {
    override fun isValid(value: String): Boolean = value.toBoolean()
}
