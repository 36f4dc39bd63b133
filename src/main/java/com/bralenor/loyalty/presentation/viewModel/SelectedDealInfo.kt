/*
 * Holds a deal code and whether that deal has slots.
 */
package com.bralenor.loyalty.presentation.viewModel

import androidx.compose.runtime.Stable

@Stable
data class SelectedDealInfo(
    val dealCode: String,
    val hasSlots: Boolean,
)
