/*
 * Bundles what TrackerPollingManager.start receives: the phone and store order identifiers, an
 * optional action and polling interval, and callbacks for errors and for fetched
 * OrderTrackerDetails.
 */
package com.bralenor.domcommons.common.pollingmanager

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domnetworksdk.handler.DOMHandlingError

/**
 * onTrackerError defaults to a no-op, so errors are dropped unless a caller passes a handler;
 * onTrackerSuccess has no default and must always be given.
 */
@ExcludeFromJacocoGeneratedReport
data class TrackerPollingData(
    val phoneNumber: String,
    val phoneExtension: String? = null,
    val storeOrderId: String,
    val actionTrack: String?,
    val trackerIdentifier: TrackerIdentifier,
    val pollingIntervalMilliseconds: Long?,
    val onTrackerError: (DOMHandlingError) -> Unit = {},
    val onTrackerSuccess: (OrderTrackerDetails) -> Unit
)
