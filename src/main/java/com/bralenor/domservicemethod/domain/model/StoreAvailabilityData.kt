/*
 * A store availability snapshot where only serviceMethodAvailability must be supplied; the other
 * fields default to null, an empty time zone or false.
 */
package com.bralenor.domservicemethod.domain.model

data class StoreAvailabilityData(
    val isNextOpenTimeWithinFutureOrderLimit: Boolean? = null,
    val nextOpenDateTime: String? = null,
    val nextCloseDateTime: String? = null,
    val timeZoneCode: String = "",
    val serviceHours: ServiceHoursData? = null,
    val serviceMethodAvailability: ServiceMethodAvailabilityData,
    val allowFutureOrder: Boolean? = false
)
