/*
 * Declares fetching a tracker order summary for an action and checking whether the order summary
 * feature is enabled.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.domain.state.DomainResult

interface TrackerOrderSummaryUseCase {
    suspend fun getTrackerOrderSummary(actionTrack: String?): DomainResult<TrackerOrderSummary>
    suspend fun trackerOrderSummaryFeatureEnabled(): Boolean
}
