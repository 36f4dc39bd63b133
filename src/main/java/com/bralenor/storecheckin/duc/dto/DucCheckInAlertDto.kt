/*
 * Customer-arrived alert payload for an order at a store, with platform defaulting to the Android
 * app and a fixed alert type.
 */
package com.bralenor.storecheckin.duc.dto

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.dto.AlertTypeDto

data class DucCheckInAlertDto(
        override val pulseOrderGuid: String,
        override val storeId: String,
        override val platform: String = "androidNativeApp",
        var orderPlacement: String? = null,
) : AlertDto {

    /**
     * Declared in the body, not the constructor, so it takes no part in equals, hashCode, copy or
     * toString.
     */
    override val alertType: AlertTypeDto = AlertTypeDto.DUC_CUSTOMER_ARRIVED

}
