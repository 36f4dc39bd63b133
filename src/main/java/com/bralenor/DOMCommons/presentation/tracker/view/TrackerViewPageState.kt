/*
 * Carries the values a tracker page is built from, in one data class with read-only fields, so
 * copy() makes each updated state.
 */
package com.bralenor.domcommons.presentation.tracker.view

import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.OrderTrackerDetails

/**
 * Only orderInformation and orderTrackerDetails default to null, and every other field must be
 * given.
 */
data class TrackerViewPageState(
    val orderInformation: OrderInformation? = null,
    val storeId: String,
    val storeOrderId: String,
    val actionTrack: String,
    val phoneNumber: String,
    val phoneExtension: String,
    val deliveryType: DeliveryType,
    val dispatchType: DispatchType,
    val orderTrackerDetails: OrderTrackerDetails? = null,
)
