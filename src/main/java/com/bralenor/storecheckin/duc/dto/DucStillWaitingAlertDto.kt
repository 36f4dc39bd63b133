/*
 * Carries a customer's still-waiting answer for one order and store, with a fixed
 * still-waiting-response alert type and an Android app platform default.
 */
package com.bralenor.storecheckin.duc.dto

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.dto.AlertTypeDto

data class DucStillWaitingAlertDto(
    override val pulseOrderGuid: String,
    override val storeId: String,
    override val platform: String = "androidNativeApp",
    var customerStillWaiting: Boolean
) : AlertDto {
    override val alertType = AlertTypeDto.DCD_STILL_WAITING_RESPONSE
}
