/*
 * Holds one donation choice as a display label paired with a code string.
 */
package com.bralenor.domcart.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DonationOption(
    val label: String,
    val code: String,
)
