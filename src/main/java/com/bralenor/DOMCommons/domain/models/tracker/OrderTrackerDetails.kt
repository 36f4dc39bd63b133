/*
 * Holds one snapshot of an order's tracking state as an immutable value, combining status enums,
 * driver and store details, estimated wait text and three LatLng points. As a data class it gets
 * value-based equality and copy, so a changed snapshot is made by copying this one with new
 * fields.
 */
package com.bralenor.domcommons.domain.models.tracker

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * Only orderStatus, dispatchType and serviceMethodType lack defaults, so every constructor call
 * must pass them, though orderStatus may be null. Every other field defaults to null except
 * isExternalDelivery, which defaults to true.
 */
data class OrderTrackerDetails(
    val advancedOrderTime: String? = null,
    val trackerThemeName: String? = null,
    val orderStatus: OrderStatus?,
    val deliveryAddress: String? = null,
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
    val deliveryFee: String? = null,
    val dispatchType: DispatchType,
    val serviceMethodType: ServiceMethodType,
    val phoneNumber: String? = null,
    val storeOrderId: String? = null,
    val currentLocation: LatLng? = null,
    val previousLocation: LatLng? = null,
    val deliveryLocation: LatLng? = null,
    val statusUpdatedAtTime: String? = null,
    val lowerEstimatedWaitTime: String? = null,
    val upperEstimatedWaitTime: String? = null,
    val storeOrderGuid: String? = null,
    val percentDistanceCompleted: Float? = null,
    val isExternalDelivery : Boolean? = true,
    val externalDeliveryProvider:String? = null,
    val driverPhoneNumber: String? = null
)
