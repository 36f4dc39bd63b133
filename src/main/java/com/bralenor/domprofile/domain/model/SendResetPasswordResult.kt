/*
 * Carries a single boolean outcome, sendResetPasswordLink, in an immutable data class.
 */
package com.bralenor.domprofile.domain.model

data class SendResetPasswordResult(
    val sendResetPasswordLink: Boolean,
)
