/*
 * Flattens the order tracker info query result into a list of OrderTrackerInfo models, one per
 * order entry, copying the store, order and timing fields one for one.
 */
package com.bralenor.domcommons.domain.mappers.tracker

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery

class OrderTrackerInfoMapper : Mapper<OrderTrackerInfoQuery.Data, List<OrderTrackerInfo>> {
    override fun map(from: OrderTrackerInfoQuery.Data): List<OrderTrackerInfo> =
        from.orderTrackerInfo.filterNotNull().map {
            OrderTrackerInfo(
                storeId = it.storeId,
                storeOrderId = it.storeOrderId,
                orderDescription = it.orderDescription,
                orderTakeCompleteTime = it.orderTakeCompleteTime,
                advancedOrderTime = it.advancedOrderTime,
                actionTrack = it.actionTrack
            )
        }
}
