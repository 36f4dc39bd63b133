/*
 * Moshi model holding a required location and an optional location_type, read from snake_case JSON
 * and left null when that key is missing.
 */
package com.bralenor.domnetworksdk.model

import com.bralenor.domnetworksdk.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ExcludeFromJacocoGeneratedReport
@JsonClass(generateAdapter = true)
data class Geometry(
    val location: Location,
    @Json(name = "location_type") val locationType: String? = null,
)
