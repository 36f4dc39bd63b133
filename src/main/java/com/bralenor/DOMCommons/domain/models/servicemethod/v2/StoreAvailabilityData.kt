/*
 * Holds a store's next open and close times, time zone, hours and service-method availability;
 * every field except serviceMethodAvailability has a default.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

data class StoreAvailabilityData(
    val isNextOpenTimeWithinFutureOrderLimit : Boolean? = null,
    val nextOpenDateTime : String? = null,
    val nextCloseDateTime : String? = null,
    val timeZoneCode : String = "",
    val serviceHours: ServiceHoursData? = null,
    val serviceMethodAvailability: ServiceMethodAvailabilityData,
    val allowFutureOrder: Boolean? = false,
)
