/*
 * Groups five optional wallet values into one immutable value whose equality, hashing and copy
 * come from those fields.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Every field defaults to null, so callers may set any subset and readers must null-check each
 * one.
 */
@ExcludeFromJacocoGeneratedReport
//Data class holding the Google Pay wallet response
data class GooglePayWalletResponse(
    val backingCardNumber: String? = null,
    val backingCardType: String? = null,
    val token: String? = null,
    val postalCode: String? = null,
    val walletEmail: String? = null,
)
