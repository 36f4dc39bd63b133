/*
 * Pairs a dealCode string with the hasSlots flag, and is excluded from Jacoco coverage reporting.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectedDealInfo(
    val dealCode: String,
    val hasSlots: Boolean
)
