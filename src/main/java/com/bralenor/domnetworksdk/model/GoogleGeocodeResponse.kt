/*
 * Moshi model for a geocode reply; status is required, a missing results list becomes empty, and
 * error_message maps to errorMessage.
 */
package com.bralenor.domnetworksdk.model

import com.bralenor.domnetworksdk.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ExcludeFromJacocoGeneratedReport
@JsonClass(generateAdapter = true)
data class GoogleGeocodeResponse(
    val results: List<GeocodeResult> = emptyList(),
    val status: String,
    @Json(name = "error_message") val errorMessage: String? = null,
)
