/*
 * Gets the order events for an action-track string from TrackerProvider and maps them to domain
 * OrderEvent objects, which come back inside a DomainResult.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery
import com.bralenor.domtracker.data.TrackerProvider
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.domain.usecase.OrderEventsUseCase

internal class OrderEventsUseCaseImpl(
    private val trackerProvider: TrackerProvider,
    private val orderEventsMapper: Mapper<List<OrderEventsQuery.OrderEvent>, List<OrderEvent>>
) : OrderEventsUseCase {

    override suspend fun getTrackerOrderEvents(actionTrack: String): DomainResult<List<OrderEvent>> {
        // A missing orderEvents list becomes empty and null entries are dropped before mapping, so
        // the mapper only sees non-null events: [a, null, b] gives mapped [a, b].
        return trackerProvider.getTrackerOrderEvents(actionTrack).toDomainResult { data ->
            orderEventsMapper.map(data.orderEvents.orEmpty().filterNotNull())
        }
    }
}
