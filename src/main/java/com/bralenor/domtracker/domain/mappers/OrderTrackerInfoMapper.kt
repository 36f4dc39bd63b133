/*
 * Turns an order tracker query result into a list of domain records, copying six fields one to one
 * without conversion or defaults.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domtracker.domain.model.OrderTrackerInfo

/**
 * Mapper to convert [OrderTrackerInfoQuery.Data] to a
 * list of [OrderTrackerInfo]
 */
class OrderTrackerInfoMapper :
    Mapper<OrderTrackerInfoQuery.Data, List<OrderTrackerInfo>> {

    override fun map(from: OrderTrackerInfoQuery.Data): List<OrderTrackerInfo> {
        // Null entries are dropped first, so the result never holds nulls and may be shorter than
        // the server list.
        return from.orderTrackerInfo.filterNotNull().map { data ->
            OrderTrackerInfo(
                storeId = data.storeId,
                storeOrderId = data.storeOrderId,
                orderDescription = data.orderDescription,
                orderTakeCompleteTime = data.orderTakeCompleteTime,
                advancedOrderTime = data.advancedOrderTime,
                actionTrack = data.actionTrack,
            )
        }
    }
}
