/*
 * Carries wallet payment details as an immutable value; all eleven fields are nullable Strings
 * defaulting to null, so callers pass by name only the fields they have.
 */
package com.bralenor.domcheckout.domain.model.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class WalletInfo(
    val backingCardNumber: String? = null,
    val backingCardType: String? = null,
    val deviceData: String? = null,
    val paypalEmail: String? = null,
    val token: String? = null,
    val session: String? = null,
    val validationUrl: String? = null,
    val venmoEmail: String? = null,
    val postalCode: String? = null,
    val cashAppCustomerId: String? = null,
    val walletEmail: String? = null,
)
