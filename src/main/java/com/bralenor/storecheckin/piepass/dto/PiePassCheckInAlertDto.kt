/*
 * Alert payload that marks an order as a mobile arrival for a store. The alert type is fixed for
 * every instance, the platform defaults to androidNativeApp, and the push identifiers start null
 * and are set after construction.
 */
package com.bralenor.storecheckin.piepass.dto

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.dto.AlertTypeDto
import com.fasterxml.jackson.annotation.JsonProperty

data class PiePassCheckInAlertDto(
        override val pulseOrderGuid: String,
        override val storeId: String,
        override val platform: String = "androidNativeApp"
) : AlertDto {
    override val alertType: AlertTypeDto = AlertTypeDto.PIE_PASS_MOBILE_HERE

    /**
     * The annotation is on the getter, so serialization uses pushExternalUserId for this property.
     */
    @get:JsonProperty("pushExternalUserId")
    var pushExternalUserId: String? = null

    @get:JsonProperty("pushToken")
    var pushToken: String? = null
}
