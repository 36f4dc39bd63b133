/*
 * Turns each cart UI state into whether a delivery order's total is at or below the store's
 * minimum delivery amount, with one emission per upstream state. A missing minimum or a
 * non-delivery order gives false. A total of 10 against a minimum of 10 gives true.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CartBelowMinimumOrderFlow(private val upstream: Flow<CartUIState>) :
    Flow<Boolean> by flow({
            upstream.collect { state ->
                val cartTotal = state.cart.orderSummary.total
                val minimumDeliveryOrderAmount =
                    state.storeInfoUIState?.storeInfo?.minimumDeliveryOrderAmount

                emit(
                    minimumDeliveryOrderAmount != null &&
                        state.storeInfoUIState?.storeInfo?.isDelivery.isTrue() &&
                        cartTotal <= minimumDeliveryOrderAmount
                )
            }
        })
