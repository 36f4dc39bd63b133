/*
 * Geofence-triggered arrival alert payload; unlike the store check-in alert, storeId may be
 * omitted and then defaults to an empty string.
 */
package com.bralenor.storecheckin.duc.dto

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.dto.AlertTypeDto

data class DucGeofenceCheckInAlertDto(
        override val pulseOrderGuid: String,
        override val storeId: String = "",
        override val platform: String = "androidNativeApp",
        var orderPlacement: String? = null,
) : AlertDto {

    /**
     * As a body property it stays out of data class equality and copy, and is always
     * DUC_GEOFENCE_CUSTOMER_ARRIVED.
     */
    override val alertType: AlertTypeDto = AlertTypeDto.DUC_GEOFENCE_CUSTOMER_ARRIVED

}
