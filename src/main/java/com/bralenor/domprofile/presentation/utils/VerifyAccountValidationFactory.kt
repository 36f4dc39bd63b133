/*
 * Builds the password checks for account verification: the value must not be empty and must be no
 * bigger than 40, and both checks show the same CMS password-required text.
 */
package com.bralenor.domprofile.presentation.utils

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.DOMCMSEnumKeys

object VerifyAccountValidationFactory {
    fun get(): List<Validation> {
        val passwordRequired = DOMCMSEnumKeys.PASSWORD_REQUIRED
        // Each call makes a new list and looks up the message again. An empty value fails the
        // first check, and a value of size 41 fails the second.
        return listOf(
            NotEmptyValidation(
                errorMessage = stringFromCMS(passwordRequired)
            ),
            NotBiggerValidation(
                highestSize = 40,
                error = stringFromCMS(passwordRequired)
            )
        )
    }
}
