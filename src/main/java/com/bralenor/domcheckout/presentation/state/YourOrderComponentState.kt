/*
 * Immutable state for the order component: the cart, an optional tip, the total charge, and a
 * loading flag that defaults to false.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart

@ExcludeFromJacocoGeneratedReport
data class YourOrderComponentState(
    val cart: Cart,
    val tip: Double?,
    val totalCharge: Double,
    val isLoading: Boolean = false,
)
