/*
 * Carries an impromptu-arrival alert for one order and store; its alert type is fixed, and
 * placement and vehicle stay mutable with empty defaults.
 */
package com.bralenor.storecheckin.duc.dto

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.dto.AlertTypeDto

data class DucImpromptuArrivedAlertDto(
    override val pulseOrderGuid: String,
    override val storeId: String,
    override val platform: String = "androidNativeApp",
    var orderPlacement: String = "",
    var customerVehicle: CustomerVehicleDto = CustomerVehicleDto()
) : AlertDto {
    override val alertType = AlertTypeDto.DUC_IMPROMPTU_ARRIVED
}
