/*
 * Passes a value only if it holds at least one letter and at least one digit, anywhere in it.
 */
package com.bralenor.domcommons.presentation.components.strictPassword.validation

import com.bralenor.dompiecraftdsm.validations.Validation

class LettersAndNumbersValidation(override var errorMessage: String?) : Validation {
    override fun isValid(value: String): Boolean {
        var containsLetter = false
        var containsNumber = false

        for (char in value) {
            if (char.isLetter()) containsLetter = true
            if (char.isDigit()) containsNumber = true
            // Stops early, so "a1b" returns at "1"; empty input gives false.
            if (containsLetter && containsNumber) return true
        }
        return false
    }
}
