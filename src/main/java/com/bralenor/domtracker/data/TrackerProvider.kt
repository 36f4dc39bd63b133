/*
 * Declares the tracker's network reads: order details, events, summary and tracker info. Details
 * come in two forms: the deprecated form also needs locale and market, while V2 takes only the
 * phone and the store order id.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

import kotlin.Deprecated

interface TrackerProvider {
  @Deprecated("Replaced by getOrderTrackerDetailsV2")
  suspend fun getOrderTrackerDetails(
      locale: String,
      market: String,
      phoneNumber: String,
      phoneExtension: String? = null,
      storeOrderId: String,
      actionTracker: String? = null,
  ): NetworkResult<OrderTrackerDetailsQuery.Data>

  /**
   * phoneExtension and actionTracker are optional and default to null.
   */
  suspend fun getOrderTrackerDetailsV2(
      phoneNumber: String,
      phoneExtension: String? = null,
      storeOrderId: String,
      actionTracker: String? = null,
  ): NetworkResult<OrderTrackerDetailsV2Query.Data>

  /**
   * Events and summary are both looked up by the action track string alone.
   */
  suspend fun getTrackerOrderEvents(actionTrack: String): NetworkResult<OrderEventsQuery.Data>

  suspend fun getTrackerOrderSummary(actionTrack: String): NetworkResult<TrackerOrderSummaryQuery.Data>

  /**
   * Looks up by phone, with no store order id.
   */
  suspend fun getOrderTrackerInfo(
      locale: String,
      market: String,
      phoneNumber: String,
      phoneExtension: String? = null,
  ): NetworkResult<OrderTrackerInfoQuery.Data>
}
