/*
 * Holds one store's location, hours, contact details and ordering limits for a chosen service
 * method and dispatch type, and derives two flags from those enum values.
 */
package com.bralenor.domcommons.domain.models

data class StoreInfo(
  val id: String,
  val address: String,
  val eta: String,
  val estimatedWaitMinutes: String?,
  val city: String,
  val street: String,
  val region: String,
  val postalCode: String?,
  val openLabel: String?,
  val isOpen: Boolean,
  val minimumDeliveryOrderAmount: Double? = null,
  val minimumDeliveryOrderAmountFormated: String? = null,
  val coordinate: LatLng? = null,
  val serviceMethodType: ServiceMethodType,
  val dispatchType: DispatchType,
  val phone: String = "",
  val isSaltWarningEnabled: Boolean = false,
  val carryoutHours: String = "",
  val deliveryHours: String = "",
  val carsideHours: String = "",
  val deliveryFeeNotice: String? = null,
  val confirmedByUser: Boolean = true
) {

  /**
   * Both flags are getters without backing fields, recomputed from the enum properties on each
   * read rather than stored.
   */
  val isCarSide: Boolean get() = serviceMethodType == ServiceMethodType.CARSIDE_DELIVERY
  val isDelivery: Boolean get() = dispatchType == DispatchType.DELIVERY
}
