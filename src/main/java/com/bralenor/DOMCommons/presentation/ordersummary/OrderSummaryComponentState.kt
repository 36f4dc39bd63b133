package com.bralenor.domcommons.presentation.ordersummary

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart

/**
 * This state is used for order summary
 */
@ExcludeFromJacocoGeneratedReport
data class OrderSummaryComponentState(
    val cart: Cart,
    val tip: Double?,
    val totalCharge: Double,
    val title: String? = "",
    val isLoading: Boolean = false,
    val giftCardAmount: Double? = null,
    val remainderAmount: Double? = null,
    val isExpanded: Boolean = false,
    val isCompleteSummary: Boolean = true,
    val shouldUseV2: Boolean = false,
    val shouldShowSavingsEnhancements: Boolean = false,
)
