/*
 * Maps each session setter onto MonitoringManager.addSessionProperty, using the shared key
 * constants, so whether anything is recorded depends entirely on the injected manager.
 */
package com.bralenor.domcommons.infrastructure.monitoring

class MonitoringSessionManagerImpl(private val monitoringManager: MonitoringManager) : MonitoringSessionManager {

    override suspend fun addDeliveryType(value: String) {
        monitoringManager.addSessionProperty(DELIVERY_TYPE, value)
    }

    override suspend fun addNumberOfItems(value: Int) {
        // The count is sent as text, for example 3 becomes "3", because session properties take
        // only String values.
        monitoringManager.addSessionProperty(NUMBER_OF_ITEMS, value.toString())
    }

    override suspend fun addOrderId(value: String) {
        monitoringManager.addSessionProperty(ORDER_ID, value)
    }

    override suspend fun addPaymentMethod(value: String) {
        monitoringManager.addSessionProperty(PAYMENT_METHOD, value)
    }

    override suspend fun addStoreId(value: String) {
        monitoringManager.addSessionProperty(STORE_ID, value)
    }
}
