package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderTrackerInfo
import org.slf4j.helpers.f

/**
 * Field selections for the order tracker query. The root selection below asks for every field
 * listed here, in this order.
 */
object OrderTrackerInfoQuerySelections {
  private val __orderTrackerInfo: List<a> = listOf(
    k(
      "storeId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "storeOrderId", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "orderDescription", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "orderTakeCompleteTime", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "advancedOrderTime", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "actionTrack", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * The field name must match the schema's orderTrackerInfo field. Its child selections are
   * __orderTrackerInfo, so a field added there is requested too.
   */
  val __root: List<a> = listOf(
    k(
      "orderTrackerInfo", f.b(f.a(OrderTrackerInfo.type)), emptyList(), listOf(
        h(), h(), h(), h()
      ), __orderTrackerInfo
    )
  )
}
