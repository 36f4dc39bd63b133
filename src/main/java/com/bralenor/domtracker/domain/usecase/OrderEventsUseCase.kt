/*
 * Declares a suspending fetch of the list of order events for one action-track string.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.OrderEvent

interface OrderEventsUseCase {
    suspend fun getTrackerOrderEvents(
        actionTrack: String,
    ): DomainResult<List<OrderEvent>>
}
