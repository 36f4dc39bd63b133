// Stand-in for the Jalvafen payment-risk device-data collector SDK (not served; the tree holds only its
// shrunk client classes, which JalvafenDataCollectorUseCaseImpl calls): the same use case, gated by the same
// feature flag, that records the order it would have tagged a collection session with and sends nothing.
package com.jalvafen.api

import android.app.Application
import com.bralenor.domcheckout.domain.usecase.JalvafenDataCollectorUseCase
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceJalvafenFeatureFlagUseCase

class JalvafenCollectorStandIn(
    private val paymentRiskServiceJalvafenFeatureFlagUseCase: PaymentRiskServiceJalvafenFeatureFlagUseCase,
) : JalvafenDataCollectorUseCase {

    private var application: Application? = null

    /** Order ids a collection session was tagged with, in order. */
    val collectedOrderIds = mutableListOf<String>()

    override fun initializeSdk(application: Application) {
        this.application = application
    }

    override suspend fun sendJalvafenDataIfEnabled(orderId: String) {
        if (!paymentRiskServiceJalvafenFeatureFlagUseCase.isFeatureFlagEnabled()) return
        // Like the SDK client: nothing is collected before initializeSdk, and an order is collected once.
        if (application == null || orderId in collectedOrderIds) return
        collectedOrderIds += orderId
    }
}
