/*
 * Pairs a LoginStatus with optional CustomerInfo, null unless a caller supplies it.
 */
package com.bralenor.domcommons.domain.models

data class SignInResult(
    val loginStatus: LoginStatus,
    val customer: CustomerInfo? = null
)
