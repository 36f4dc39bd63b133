/*
 * Builds the validation rules for the phone number field, keyed by contact-info type, using error
 * messages looked up from CMS strings.
 */
package com.bralenor.domtracker.extension

import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domtracker.DOMCMSEnumKeys

internal fun contactInfoValidations(
    phoneMask: String
): Map<ContactInfoValidationType, List<Validation>> {
    val phoneRequiredMessage = stringFromCMS(DOMCMSEnumKeys.PHONE_REQUIRED)
    val phoneInvalidMessage = stringFromCMS(DOMCMSEnumKeys.PHONE_INVALID)

    // Only PHONE_NUMBER has an entry, and its emptiness check comes before its size check.
    return mapOf(
        ContactInfoValidationType.PHONE_NUMBER to listOf(
            NotEmptyValidation(errorMessage = phoneRequiredMessage),
            NotSmallerValidation(
                lowestSize = phoneMask.length - 1,
                error = phoneInvalidMessage
            )
        )
    )
}
