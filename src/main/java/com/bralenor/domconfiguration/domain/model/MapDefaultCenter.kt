package com.bralenor.domconfiguration.domain.model

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

/**
 * Default map central position holder
 *
 * @param latitude [Double] default latitude position
 * @param longitude [Double] default longitude position
 */
@ExcludeFromJacocoGeneratedReport
data class MapDefaultCenter(
    @Json(name = "latitude") val latitude: Double = DEFAULT_FALLBACK_LATITUDE,
    @Json(name = "longitude") val longitude: Double = DEFAULT_FALLBACK_LONGITUDE,
)
