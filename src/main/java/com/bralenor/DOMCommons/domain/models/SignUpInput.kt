/*
 * Carries sign-up fields; emailOptIn is nullable, and orderId defaults to null when not supplied.
 */
package com.bralenor.domcommons.domain.models

data class SignUpInput(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val emailOptIn: Boolean?,
    val orderId: String? = null,
)
