/*
 * Turns each TrackerProvider call into one GraphQL query object, passes it to
 * NetworkProvider.fetch and returns the NetworkResult unchanged. The methods share no state and
 * need no call order, and they differ only in which query they build. Nullable inputs are wrapped
 * before use: phone extensions go through presentIfNotNullOrBlank and actionTracker goes through
 * presentIfNonNull.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.TrackerProvider

class TrackerProviderImpl(private val networkProvider: NetworkProvider) : TrackerProvider {
    @Deprecated("Replaced by getOrderTrackerDetailsV2")
    override suspend fun getOrderTrackerDetails(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTracker: String?
    ): NetworkResult<OrderTrackerDetailsQuery.Data> {
        // These are positional arguments, and storeOrderId comes before phoneNumber, the reverse
        // of this method's parameter list. Any reordering must follow the query constructor, not
        // the signature.
        return networkProvider.fetch(
            OrderTrackerDetailsQuery(
                locale,
                market,
                storeOrderId,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank(),
                actionTracker.presentIfNonNull()
            )
        )
    }

    /**
     * This keeps the deprecated call's inputs minus locale and market, and still passes
     * storeOrderId before phoneNumber.
     */
    override suspend fun getOrderTrackerDetailsV2(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTracker: String?
    ): NetworkResult<OrderTrackerDetailsV2Query.Data> {
        return networkProvider.fetch(
            OrderTrackerDetailsV2Query(
                storeOrderId,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank(),
                actionTracker.presentIfNonNull()
            )
        )
    }

    /**
     * Looks up by phone number and extension alone, with no store order id.
     */
    override suspend fun getOrderTrackerInfo(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String?
    ): NetworkResult<OrderTrackerInfoQuery.Data> {
        return networkProvider.fetch(
            OrderTrackerInfoQuery(
                locale,
                market,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank()
            )
        )
    }

    /**
     * This call and getTrackerOrderSummary are keyed only by the actionTrack string.
     */
    override suspend fun getTrackerOrderEvents(actionTrack: String): NetworkResult<OrderEventsQuery.Data> {
        return networkProvider.fetch(
            OrderEventsQuery(
                actionTrack
            )
        )
    }

    override suspend fun getTrackerOrderSummary(actionTrack: String): NetworkResult<TrackerOrderSummaryQuery.Data> {
        return networkProvider.fetch(
            TrackerOrderSummaryQuery(
                actionTrack
            )
        )
    }
}
