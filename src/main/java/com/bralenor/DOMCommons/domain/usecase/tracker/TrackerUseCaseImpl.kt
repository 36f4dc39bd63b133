/*
 * Fetches order-tracker data for a phone number through the tracker provider, always with the
 * fixed US locale and market. It turns the GraphQL query data into domain models through the
 * injected mappers, inside a DomainResult. Fetching one order's details can also update the stored
 * local order from its status.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.tracker.TrackerProvider
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery

class TrackerUseCaseImpl(
    private val localOrderUseCase: LocalOrderUseCase,
    private val trackerProvider: TrackerProvider,
    private val orderTrackerInfoMapper: Mapper<OrderTrackerInfoQuery.Data, List<OrderTrackerInfo>>,
    private val orderTrackerDetailsMapperType: Mapper<OrderTrackerDetailsQuery.Data, OrderTrackerDetails>
) : TrackerUseCase {

    private fun mapOrderTrackerDetails(orderTrackerDetailsData: OrderTrackerDetailsQuery.Data) =
        orderTrackerDetailsMapperType.map(orderTrackerDetailsData)

    private fun mapOrderTrackerInfo(orderTrackerInfoData: OrderTrackerInfoQuery.Data) =
        orderTrackerInfoMapper.map(orderTrackerInfoData)

    override suspend fun getOrderTrackerDetails(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTracker: String?
    ): DomainResult<OrderTrackerDetails> {
        // Arguments are positional, so their order must match the provider's parameters; locale
        // and market are constants, never caller input.
        val orderResponse = trackerProvider.getOrderTrackerDetails(
            DEFAULT_LOCALE,
            DEFAULT_MARKET,
            phoneNumber,
            phoneExtension,
            storeOrderId,
            actionTracker
        )
        val orderResult = orderResponse.toDomainResult {
            mapOrderTrackerDetails(it)
        }

        // Only a success that carries a non-null orderStatus updates the local order for this
        // storeOrderId, storing the status's name. A failure or a missing status skips the update,
        // and the result returned is the same either way.
        orderResult
            .successOrNull()
            ?.orderStatus
            ?.let { orderStatus ->
                localOrderUseCase.updateLocalOrder(
                    storeOrderId,
                    orderStatus.name
                )
            }

        return orderResult
    }

    override suspend fun getOrderTrackerInfo(
        phoneNumber: String,
        phoneExtension: String?
    ): DomainResult<List<OrderTrackerInfo>> {
        val orderResponse = trackerProvider.getOrderTrackerInfo(
            DEFAULT_LOCALE,
            DEFAULT_MARKET,
            phoneNumber,
            phoneExtension
        )
        // No local state changes here, unlike the details lookup.
        return orderResponse.toDomainResult {
            mapOrderTrackerInfo(it)
        }
    }
}
