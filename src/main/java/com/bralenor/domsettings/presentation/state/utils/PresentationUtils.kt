/*
 * Builds localized validation rules for contact-info fields, keyed by ContactInfoValidationType,
 * and holds delay constants for callers that schedule validation.
 */
package com.bralenor.domsettings.presentation.state.utils

import android.content.Context
import com.bralenor.DOMCommons.R
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation

object PresentationUtils {
    private const val PHONE_NUMBER_SIZE: Int = 13
    const val NO_DELAY = 0L
    const val VALIDATION_DELAY = 1000L

    /**
     * Only PHONE_NUMBER gets rules: NotEmptyValidation first, then NotSmallerValidation against
     * PHONE_NUMBER_SIZE. A lookup for PHONE_EXTENSION returns null.
     */
    fun Context.contactInfoValidations(): Map<ContactInfoValidationType, List<Validation>> = mapOf(
        ContactInfoValidationType.PHONE_NUMBER to listOf(
            NotEmptyValidation(getString(R.string.dom_phone_number_required)),
            NotSmallerValidation(
                PHONE_NUMBER_SIZE,
                getString(R.string.dom_enter_a_valid_phone_number)
            )
        )
    )
}
