/*
 * Holds immutable UI state for the order tracker screen; changes are made by producing new
 * instances, for example with copy.
 */
package com.bralenor.domcommons.presentation.tracker

import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderTrackerDetails

/**
 * Only deliveryType has no default, so every caller must supply it. The map overlay starts
 * visible, both loading flags start false, and details, coordinate and notify action start null.
 */
data class TrackerState(
    val dispatchType: DispatchType = DispatchType.DELIVERY,
    val deliveryType: DeliveryType,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val storeCoordinate: LatLng? = null,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val isPickupWindowAvailable: Boolean = false,
    val notifyStoreAction: NotifyStoreAction? = null,
    val shouldShowMapOverlay: Boolean = true,
    val isOCPFlow: Boolean = false,
)
