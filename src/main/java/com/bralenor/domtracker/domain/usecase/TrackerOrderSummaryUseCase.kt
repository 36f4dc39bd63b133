/*
 * Declares a suspending fetch of a single TrackerOrderSummary for one action-track string.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.TrackerOrderSummary

interface TrackerOrderSummaryUseCase {
    suspend fun getTrackerOrderSummary(
        actionTrack: String,
    ): DomainResult<TrackerOrderSummary>
}
