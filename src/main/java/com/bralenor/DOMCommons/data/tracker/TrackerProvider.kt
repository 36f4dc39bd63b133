/*
 * Declares three suspending tracker queries. Order details and order info are looked up by locale,
 * market and phone number. The order summary is keyed by one action-track string.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface TrackerProvider {
    /**
     * phoneExtension and actionTracker default to null, so callers may leave them out, but
     * storeOrderId must still be given.
     */
    suspend fun getOrderTrackerDetails(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String? = null,
        storeOrderId: String,
        actionTracker: String? = null
    ): NetworkResult<OrderTrackerDetailsQuery.Data>

    suspend fun getOrderTrackerInfo(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String? = null
    ): NetworkResult<OrderTrackerInfoQuery.Data>

    suspend fun getTrackerOrderSummary(
        actionTrack: String
    ): NetworkResult<TrackerOrderSummaryQuery.Data>
}
