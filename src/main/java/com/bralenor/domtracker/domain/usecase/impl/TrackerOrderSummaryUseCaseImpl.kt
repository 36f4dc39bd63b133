package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domtracker.data.TrackerProvider
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.domain.usecase.TrackerOrderSummaryUseCase

internal class TrackerOrderSummaryUseCaseImpl(
    private val trackerProvider: TrackerProvider,
    private val trackerOrderSummaryMapper: Mapper<TrackerOrderSummaryQuery.Data, TrackerOrderSummary>
) : TrackerOrderSummaryUseCase {
    /**
     * The caller supplies actionTrack; this method neither checks nor changes it.
     */
    override suspend fun getTrackerOrderSummary(
        actionTrack: String
    ): DomainResult<TrackerOrderSummary> =
        trackerProvider.getTrackerOrderSummary(
            actionTrack = actionTrack
        ).toDomainResult { trackerOrderSummaryMapper.map(it) }
}
