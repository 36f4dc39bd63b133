package com.bralenor.domcommons.presentation.tracker

import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.NotifyStoreAction

/**
 * State that is used for updating the carry out UI in the order tracker screen.
 */
public data class TrackerCarryoutState(
    val majorStatusMessage: String,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val isPickUpWindowAvailable: Boolean = false,
    val notifyStoreAction: NotifyStoreAction? = null,
    val shouldShowFollowUpInfo: Boolean = false,
    val deliveryType: DeliveryType? = null,
)
