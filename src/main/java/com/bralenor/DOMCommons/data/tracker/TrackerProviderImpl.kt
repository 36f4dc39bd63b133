/*
 * Implements the tracker queries by building each GraphQL query object from its arguments and
 * passing it to the NetworkProvider's fetch, returning the NetworkResult as is. Nullable arguments
 * are converted with the presentIfNotNullOrBlank or presentIfNonNull helpers before the query is
 * built.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domcommons.common.presentIfNonNull
import com.bralenor.domcommons.common.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class TrackerProviderImpl(private val networkProvider: NetworkProvider) : TrackerProvider {

    /**
     * The query takes arguments by position, and storeOrderId goes before phoneNumber here even
     * though the method lists them the other way round. Changing the order would send values in
     * the wrong fields.
     */
    override suspend fun getOrderTrackerDetails(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTracker: String?
    ): NetworkResult<OrderTrackerDetailsQuery.Data> =
        networkProvider.fetch(
            OrderTrackerDetailsQuery(
                locale,
                market,
                storeOrderId,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank(),
                actionTracker.presentIfNonNull()
            )
        )

    /**
     * Follows the same positional order as the details query, without the order id and tracker.
     */
    override suspend fun getOrderTrackerInfo(
        locale: String,
        market: String,
        phoneNumber: String,
        phoneExtension: String?
    ): NetworkResult<OrderTrackerInfoQuery.Data> =
        networkProvider.fetch(
            OrderTrackerInfoQuery(
                locale,
                market,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank()
            )
        )

    override suspend fun getTrackerOrderSummary(actionTrack: String): NetworkResult<TrackerOrderSummaryQuery.Data> {
        return networkProvider.fetch(
            TrackerOrderSummaryQuery(
                actionTrack
            )
        )
    }
}
