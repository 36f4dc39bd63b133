package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery
import com.bralenor.domtracker.data.TrackerProvider
import com.bralenor.domtracker.domain.model.OrderTrackerInfo
import com.bralenor.domtracker.domain.usecase.TrackerInfoUseCase

internal class TrackerInfoUseCaseImpl(
    private val trackerProvider: TrackerProvider,
    private val orderTrackerInfoMapper: Mapper<OrderTrackerInfoQuery.Data, List<OrderTrackerInfo>>,
    private val marketConfigRepository: MarketConfigRepository
) : TrackerInfoUseCase {

    /**
     * Locale and market are read from the repository on every call instead of being stored in this
     * class.
     */
    override suspend fun getOrderTrackerInfo(
        phoneNumber: String,
        phoneExtension: String?
    ): DomainResult<List<OrderTrackerInfo>> =
        trackerProvider.getOrderTrackerInfo(
            marketConfigRepository.locale,
            marketConfigRepository.market,
            phoneNumber,
            phoneExtension
        ).toDomainResult { orderTrackerInfoMapper.map(it) }
}
