/*
 * Passes a value if any character is neither a letter nor a digit, so a space or "!" counts; empty
 * input fails.
 */
package com.bralenor.domcommons.presentation.components.strictPassword.validation

import com.bralenor.dompiecraftdsm.validations.Validation

class SpecialCharacterValidation(override var errorMessage: String?) : Validation {
    override fun isValid(value: String): Boolean {
        for (char in value) {
            if (char.isLetterOrDigit()) continue
            return true
        }
        return false
    }
}
