/*
 * Holds a login status; customer and claim message stay null unless given.
 */
package com.bralenor.domcommons.domain.models

data class SignUpResult(
    val loginStatus: LoginStatus,
    val customer: CustomerInfo? = null,
    val signupClaimMessage: SignUpClaimMessage? = null,
)
