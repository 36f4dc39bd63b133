/*
 * Moshi model for one geocode result; partial_match defaults to false when absent, but an explicit
 * JSON null leaves it null.
 */
package com.bralenor.domnetworksdk.model

import com.bralenor.domnetworksdk.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ExcludeFromJacocoGeneratedReport
@JsonClass(generateAdapter = true)
data class GeocodeResult(
    val geometry: Geometry,
    @Json(name = "partial_match") val partialMatch: Boolean? = false,
)
