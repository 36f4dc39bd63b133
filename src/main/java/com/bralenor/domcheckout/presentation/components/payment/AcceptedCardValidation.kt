/*
 * Checks a card against the accepted list using the type that getCardType reports; the string
 * passed to isValid is never read.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.validations.Validation

class AcceptedCardValidation(
    private val acceptedCards: List<AcceptableCard>,
    private val getCardType: () -> String?,
    override var errorMessage: String? = null
) : Validation {
    override fun isValid(value: String): Boolean {
        if (acceptedCards.isEmpty()) return false
        // getCardType is called again for each accepted card until one name matches; an empty list
        // fails before any call.
        return acceptedCards.any { it.name == getCardType() }
    }
}
