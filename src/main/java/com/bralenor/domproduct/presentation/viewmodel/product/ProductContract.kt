package com.bralenor.domproduct.presentation.viewmodel.product

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the product screen and its view model: the screen observes the exposed state
 * flows and sends every user action through dispatch, so input never reaches the view model
 * another way.
 */
interface ProductContract {
    /**
     * Centralized UI state flow for the product screen.
     */
    val state: StateFlow<*>

    /**
     * Dedicated state flow for cart content.
     */
    val cartState: StateFlow<*>

    /**
     * Dedicated state flow for product tile list section.
     */
    val productListState: StateFlow<*>

    /**
     * Dedicated state flow for category list.
     */
    val categoryListState: StateFlow<*>

    /**
     * Dedicated state flow for checkout CTA.
     */
    val checkoutCTAState: StateFlow<*>

    /**
     * Dedicated state flow for location data.
     */
    val locationState: StateFlow<*>

    /**
     * Dedicated state flow for SAM location data.
     */
    val samLocationState: StateFlow<*>

    /**
     * Central event dispatcher.
     */
    fun dispatch(event: ProductEvent)
}
