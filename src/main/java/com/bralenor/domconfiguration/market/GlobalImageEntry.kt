package com.bralenor.domconfiguration.market

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

/**
 * Global image configuration entry with component name and default image
 */
@ExcludeFromJacocoGeneratedReport
data class GlobalImageEntry(
    @Json(name = "component") val component: String,
    @Json(name = "defaultImage") val defaultImage: String
)
