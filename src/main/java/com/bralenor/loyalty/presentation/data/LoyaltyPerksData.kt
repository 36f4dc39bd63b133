/*
 * Holds two boolean flags and a selected item code as one immutable value.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No field has a default, so callers supply all three; only itemSelectedCode may be null.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksData(
    val newFontsEnabled: Boolean,
    val itemSelectedCode: String?,
    val defaultPerkEnabled: Boolean,
)
