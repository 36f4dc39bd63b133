/*
 * Fetches a tracker order summary through TrackerProvider and maps the query data with an injected
 * Mapper. Feature enablement combines a local setting with a remote flag using OR, not with a null
 * fallback.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.tracker.TrackerOrderSummaryFeatureConfig
import com.bralenor.domcommons.data.tracker.TrackerProvider
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TrackerOrderSummaryUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val trackerProvider: TrackerProvider,
    private val trackerOrderSummaryMapper: Mapper<in TrackerOrderSummaryQuery.Data, TrackerOrderSummary>
) : TrackerOrderSummaryUseCase {
    override suspend fun getTrackerOrderSummary(actionTrack: String?): DomainResult<TrackerOrderSummary> {
        return trackerProvider.getTrackerOrderSummary(actionTrack.orEmpty()).toDomainResult(this::mapTrackerOrderSummaryData)
    }

    /**
     * Unlike the elvis-based flag checks, a local true returns true without querying the remote
     * flag. A local false or null still falls through, so a local false with a remote true gives
     * true.
     */
    override suspend fun trackerOrderSummaryFeatureEnabled(): Boolean {
        return featureSettingsProvider.trackerOrderSummaryEnabled.isTrue() || provider.isFeatureEnabled(TrackerOrderSummaryFeatureConfig)
    }

    private fun mapTrackerOrderSummaryData(data: TrackerOrderSummaryQuery.Data): TrackerOrderSummary {
        return trackerOrderSummaryMapper.map(data)
    }
}
