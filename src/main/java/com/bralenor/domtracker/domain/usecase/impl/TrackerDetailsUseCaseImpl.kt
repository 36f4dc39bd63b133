/*
 * Fetches order tracker details through either the original or the V2 query, as chosen by a
 * feature flag. Each response has its own mapper, and both produce the same OrderTrackerDetails
 * model. Only the original query also sends the locale and market from the market config. On
 * success, the order status and action track are written back through LocalOrderUseCase. Callers
 * get the fetched DomainResult unchanged, whether or not any local update ran.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query
import com.bralenor.domtracker.data.TrackerProvider
import com.bralenor.domtracker.domain.featureFlag.OrderTrackerDetailsV2FeatureFlagUseCase

class TrackerDetailsUseCaseImpl (
    private val localOrderUseCase: LocalOrderUseCase,
    private val trackerProvider: TrackerProvider,
    private val orderTrackerDetailsMapperType: Mapper<OrderTrackerDetailsQuery.Data, OrderTrackerDetails>,
    private val orderTrackerDetailsV2MapperType: Mapper<OrderTrackerDetailsV2Query.Data, OrderTrackerDetails>,
    private val marketConfigRepository: MarketConfigRepository,
    private val orderTrackerDetailsV2FeatureFlagUseCase: OrderTrackerDetailsV2FeatureFlagUseCase
): TrackerDetailsUseCase {

    override suspend fun getOrderTrackerDetails(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTracker: String?
    ): DomainResult<OrderTrackerDetails> {
        // The flag is read on every call: when it is off the original query runs, and when it is
        // on the V2 query runs.
        val result =
            if (!orderTrackerDetailsV2FeatureFlagUseCase.isFeatureFlagEnabled()) {
                trackerProvider
                    .getOrderTrackerDetails(
                        marketConfigRepository.locale,
                        marketConfigRepository.market,
                        phoneNumber,
                        phoneExtension,
                        storeOrderId,
                        actionTracker,
                    )
                    .toDomainResult(::mapOrderTrackerDetails)
            } else {
                trackerProvider
                    .getOrderTrackerDetailsV2(
                        phoneNumber,
                        phoneExtension,
                        storeOrderId,
                        actionTracker,
                    )
                    .toDomainResult(::mapOrderTrackerDetailsV2)
            }

        // Keep the locally stored order in sync with the fetched tracker details
        result.successOrNull()?.apply {
            // A null status skips the local status update; otherwise the status's name is stored
            // against storeOrderId.
            orderStatus?.let {
                localOrderUseCase.updateLocalOrder(
                    storeOrderId,
                    it.name
                )
            }
            // Null, empty or whitespace-only action tracks are dropped, so updateActionTrack is
            // only called with non-blank text.
            actionTrack?.takeIf { it.isNotBlank() }?.let {
                localOrderUseCase.updateActionTrack(
                    storeOrderId,
                    it
                )
            }
        }

        // Error results are returned as they are and cause no local update.
        return result
    }

    private fun mapOrderTrackerDetails(data: OrderTrackerDetailsQuery.Data) =
        orderTrackerDetailsMapperType.map(data)


    private fun  mapOrderTrackerDetailsV2(data: OrderTrackerDetailsV2Query.Data) =
        orderTrackerDetailsV2MapperType.map(data)

}
