/*
 * Declares a suspending opt-in of a phone number to SMS notifications for one order, identified by
 * order, store, store order and pulse order ids.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.OptInSMSNotification

interface EnrollRealTimeUpdatesUseCase {

    /**
     * phoneExtension defaults to null, so callers can omit it, but the parameters after it must
     * then be passed by name.
     */
    suspend fun enrollRealTimeUpdates(
        phoneNumber: String,
        phoneExtension: String? = null,
        orderId: String,
        storeId: String,
        storeOrderId: String,
        pulseOrderGuid: String
    ): DomainResult<OptInSMSNotification>
}
