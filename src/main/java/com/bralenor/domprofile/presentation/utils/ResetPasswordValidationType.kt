/*
 * Keys the reset-password rule map built by resetPasswordValidations.
 */
package com.bralenor.domprofile.presentation.utils

enum class ResetPasswordValidationType {
    PASSWORD,
    CONFIRM_PASSWORD,
    TOKEN
}
