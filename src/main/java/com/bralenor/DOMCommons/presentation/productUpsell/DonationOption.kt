/*
 * Holds one donation choice, pairing a display label with its code.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DonationOption(
    val label: String,
    val code: String
)
