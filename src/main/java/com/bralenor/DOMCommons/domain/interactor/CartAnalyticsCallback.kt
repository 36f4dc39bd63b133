package com.bralenor.domcommons.domain.interactor

/**
 * Callback used by [CartInteractor] to fire analytics events.
 */
interface CartAnalyticsCallback {

    /**
     * Fire Analytics Add To Cart operation.
     */
    suspend fun trackAddToCart()

}
