/*
 * Carries a single boolean outcome, resetPassword, in an immutable data class.
 */
package com.bralenor.domprofile.domain.model

data class ResetPasswordResult(
    val resetPassword: Boolean,
)
