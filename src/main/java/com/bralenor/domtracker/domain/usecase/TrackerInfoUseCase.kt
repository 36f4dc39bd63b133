/*
 * Declares a suspending lookup of order tracker info by phone number and an optional extension,
 * returning a list of OrderTrackerInfo entries.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.OrderTrackerInfo

interface TrackerInfoUseCase {
    suspend fun getOrderTrackerInfo(
        phoneNumber: String,
        phoneExtension: String? = null
    ): DomainResult<List<OrderTrackerInfo>>
}
