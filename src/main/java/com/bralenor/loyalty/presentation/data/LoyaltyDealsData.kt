/*
 * Carries a nullable selected-item code and a flag enabling new fonts.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsData(
    val itemSelectedCode: String?,
    val newFontsEnabled: Boolean,
)
