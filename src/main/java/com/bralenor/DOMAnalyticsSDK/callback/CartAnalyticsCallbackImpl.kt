/*
 * Adapts the shared cart callback to the analytics layer by forwarding each add-to-cart
 * notification unchanged to the injected AnalyticsInteractor.
 */
package com.bralenor.domanalyticssdk.callback

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.interactor.CartAnalyticsCallback

class CartAnalyticsCallbackImpl(
    private val analyticsInteractor: AnalyticsInteractor
) : CartAnalyticsCallback {

    override suspend fun trackAddToCart() {
        analyticsInteractor.trackAddToCart()
    }
}
