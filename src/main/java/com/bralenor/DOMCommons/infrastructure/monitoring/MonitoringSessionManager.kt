/*
 * Declares setters for fixed order-session properties: delivery type, item count, order ID,
 * payment method and store ID.
 */
package com.bralenor.domcommons.infrastructure.monitoring

interface MonitoringSessionManager {

    suspend fun addDeliveryType(value: String)
    suspend fun addNumberOfItems(value: Int)
    suspend fun addOrderId(value: String)
    suspend fun addPaymentMethod(value: String)
    suspend fun addStoreId(value: String)
}
