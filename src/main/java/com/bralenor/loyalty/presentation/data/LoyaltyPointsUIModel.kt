/*
 * Combines pending and vested point balances as Ints with optional texts and an optional order
 * section.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * orderUIModel defaults to null and isDisclaimersEnabled to false, so callers may omit both.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPointsUIModel(
    val pendingPointBalance: Int,
    val vestedPointBalance: Int,
    val title: String?,
    val message: String?,
    val congratsText: String?,
    val orderUIModel: LoyaltyPointsOrderUIModel? = null,
    val isDisclaimersEnabled: Boolean = false,
)
