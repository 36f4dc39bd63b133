/*
 * Holds minimum-spend deal progress for display: the threshold, percentage reached, icon, text,
 * discount and locked state, all nullable.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MinimumSpendDeal(
    val minimumCustomerAmount: Double?,
    val progressPercentage: Double?,
    val iconName: String?,
    val text: String?,
    val discountValue: Double?,
    val isLocked: Boolean?,
)
