package com.bralenor.domcheckout.presentation.viewModel

/**
 * Sends Kount device data for the order via the use case, if enabled.
 */
internal class KountDataSender(private val model: CheckoutViewModel, private val orderId: String) {
    /**
     * Delegates to the use case, which decides whether sending is enabled; an empty order id is
     * passed through unchanged.
     */
    suspend fun run() {
        model.kountDataCollectorUseCase.sendKountDataIfEnabled(orderId)
    }
}
