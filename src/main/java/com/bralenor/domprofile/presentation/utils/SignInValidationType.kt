/*
 * Keys sign-in rules; the companion lists separate password sign-in fields from one-time-code
 * email entry.
 */
package com.bralenor.domprofile.presentation.utils

enum class SignInValidationType {
    EMAIL,
    OTCEMail,
    PASSWORD,
    ONE_TIME_PASSCODE;

    companion object {
        val signInValidationFields = listOf(EMAIL, PASSWORD, ONE_TIME_PASSCODE)
        val otcValidationFields = listOf(OTCEMail)
    }
}
