/*
 * Passes a value only if it holds at least one uppercase and one lowercase character; digits and
 * symbols count as neither.
 */
package com.bralenor.domcommons.presentation.components.strictPassword.validation

import com.bralenor.dompiecraftdsm.validations.Validation

class UpperAndLowerCaseLetterValidation(override var errorMessage: String?) : Validation {
    override fun isValid(value: String): Boolean {
        var containsUpperCaseLetter = false
        var containsLowerCaseLetter = false

        for (char in value) {
            if (char.isUpperCase()) containsUpperCaseLetter = true
            if (char.isLowerCase()) containsLowerCaseLetter = true
            // Returns as soon as both cases are seen, so "aB" returns at "B"; empty input returns
            // false.
            if (containsUpperCaseLetter && containsLowerCaseLetter) return true
        }
        return false
    }
}
