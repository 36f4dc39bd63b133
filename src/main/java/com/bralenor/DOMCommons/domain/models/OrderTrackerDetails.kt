/*
 * Holds one snapshot of an order's tracking state as an immutable data class, so value equality
 * and copy() let callers compare snapshots or derive updated ones field by field.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * Only orderStatus, dispatchType and deliveryType have no defaults and must be passed, though
 * orderStatus may still be null; every other field, including the three LatLng positions, defaults
 * to null when omitted.
 */
data class OrderTrackerDetails(
    val advancedOrderTime: String? = null,
    val orderStatus: OrderStatus?,
    val driverId: String? = null,
    val driverName: String? = null,
    val stopNumber: Int? = null,
    val deliveryStatus: DeliveryStatus? = null,
    val carsideOrder: CarsideOrder? = null,
    val pollingIntervalMilliseconds: Int? = null,
    val actionTrack: String? = null,
    val currentEstimatedWaitMinutesMessage: String? = null,
    val majorStatusMessage: String? = null,
    val minorStatusMessage: String? = null,
    val dispatchType: DispatchType,
    val deliveryType: DeliveryType,
    val phoneNumber: String? = null,
    val storeOrderId: String? = null,
    val currentLocation: LatLng?=null,
    val previousLocation: LatLng?=null,
    val deliveryLocation:LatLng?=null,
)
