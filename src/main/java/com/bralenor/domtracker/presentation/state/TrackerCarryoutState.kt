package com.bralenor.domtracker.presentation.state

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domtracker.domain.model.NotifyStoreAction

/**
 * Immutable snapshot of the carryout tracker's screen state; only majorStatusMessage must be
 * given, every flag defaults to false and the nullable fields default to null.
 */
data class TrackerCarryoutState(
    val majorStatusMessage: String,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val isPickUpWindowAvailable: Boolean = false,
    val notifyStoreAction: NotifyStoreAction? = null,
    val shouldShowFollowUpInfo: Boolean = false,
    val serviceMethodType: ServiceMethodType? = null,
    val carsideDeliveryV2Enabled: Boolean = false,
)
