package com.bralenor.domconfiguration.market

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

/**
 * Phone-specific configuration for input validation and formatting
 */
@ExcludeFromJacocoGeneratedReport
data class PhoneConfiguration(
    @Json(name = "mask") val mask: String,
    @Json(name = "validator") val validator: String,
    @Json(name = "initialValue") val initialValue: String?,
    @Json(name = "extension") val extension: Boolean
)
