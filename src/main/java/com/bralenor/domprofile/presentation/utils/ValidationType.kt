/*
 * Keys sign-up rules; sendResetPasswordValidations also reuses its EMAIL entry.
 */
package com.bralenor.domprofile.presentation.utils

enum class ValidationType {
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD,
    FIRST_NAME,
    LAST_NAME,
    PHONE_NUMBER,
    EMAIL_OPT_IN
}
