/*
 * Defines the monitoring calls the app makes: setting a session property, named breadcrumbs, error
 * and exception logs with optional properties, and start. Every member is a suspend function, so
 * callers need a coroutine.
 */
package com.bralenor.domcommons.infrastructure.monitoring

interface MonitoringManager {

    suspend fun addSessionProperty(key: String, value: String)

    /**
     * Breadcrumbs
     */
    suspend fun cartPageRendered()
    suspend fun checkoutButtonClicked()
    suspend fun orderPlacedComplete()
    suspend fun paymentSelected(payment: String)
    suspend fun trackerViewPageRendered()
    suspend fun upsellModalRendered()

    /**
     * Logs
     */
    suspend fun logError(message: String)
    suspend fun logError(message: String, props: Map<String, Any>)
    suspend fun logException(exception: Exception, props: Map<String, Any>)
    suspend fun logPlaceOrderError(reason: String)

    suspend fun start()
}
