/*
 * Holds the tracker view page's state as one immutable data class, grouping order, payment,
 * contact, service and sign-up request values; changing it means building a new instance, for
 * example with the generated copy.
 */
package com.bralenor.domtracker.presentation.view

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domlocationsdk.domain.model.LatLng

/**
 * The seven non-null fields have no default and must be passed at construction, while every
 * nullable field defaults to null, so a minimal instance holds no order details, amounts or
 * sign-up state.
 */
data class TrackerViewPageState(
    val orderInformation: OrderInformation? = null,
    val storeId: String,
    val tip: Double? = null,
    val giftCardAmount: Double? = null,
    val remainderAmount: Double? = null,
    val storeOrderId: String,
    val actionTrack: String,
    val phoneNumber: String,
    val phoneExtension: String,
    val serviceMethodType: ServiceMethodType,
    val dispatchType: DispatchType,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val signupRequestState: PresentationRequestState<SignUpResult>? = null,
    val orderId: String? = null,
    val orderTrackDetailFallback: LatLng? = null
)
