/*
 * Turns the order events query list into OrderEvent models and never returns null.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery
import com.bralenor.domtracker.domain.model.OrderEvent

class OrderEventsMapper : Mapper<List<OrderEventsQuery.OrderEvent?>?, List<OrderEvent>> {
    override fun map(from: List<OrderEventsQuery.OrderEvent?>?): List<OrderEvent> {
        // Null entries are dropped and a null list becomes empty. A missing title, description or
        // event time becomes an empty string.
        return from?.filterNotNull()?.map {
            OrderEvent(
                it.title.orEmpty(),
                it.description.orEmpty(),
                it.eventAt.orEmpty()
            )
        }.orEmpty()
    }
}
