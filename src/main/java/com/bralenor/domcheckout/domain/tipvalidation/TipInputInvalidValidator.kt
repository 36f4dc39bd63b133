package com.bralenor.domcheckout.domain.tipvalidation

import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * it means that the field is valid in case is empty or is a number greater than or equal to 0
 * */
class TipInputInvalidValidator(override var errorMessage: String?): Validation {
    /**
     * Empty input passes so the tip may be left blank; non-numeric text and negative numbers fail.
     */
    override fun isValid(value: String): Boolean =
        value.isEmpty() || value.toDoubleOrNull()?.let { number ->
            number >= 0
        } ?: false
}
