/*
 * Carries two Boolean checked states and a nullable confirmation email.
 */
package com.bralenor.loyalty.datasource.dto

data class SavedLoyaltyAccountCreationData(
    val isSignNowChecked: Boolean,
    val isSignLaterChecked: Boolean,
    val confirmEmail: String?,
)
