/*
 * Declares suspending lookups of order tracker data keyed by phone number. One call returns
 * details for a single store order, the other a list of tracker info entries.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domcommons.domain.state.DomainResult

interface TrackerUseCase {
    /**
     * Because storeOrderId follows the defaulted phoneExtension, callers that skip phoneExtension
     * must pass storeOrderId by name.
     */
    suspend fun getOrderTrackerDetails(
        phoneNumber: String,
        phoneExtension: String? = null,
        storeOrderId: String,
        actionTracker: String? = null
    ): DomainResult<OrderTrackerDetails>
    suspend fun getOrderTrackerInfo(
        phoneNumber: String,
        phoneExtension: String? = null
    ): DomainResult<List<OrderTrackerInfo>>
}
