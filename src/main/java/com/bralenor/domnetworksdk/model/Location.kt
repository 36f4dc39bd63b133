/*
 * Moshi model holding a required latitude and longitude pair as doubles; neither field has a
 * default.
 */
package com.bralenor.domnetworksdk.model

import com.bralenor.domnetworksdk.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.JsonClass

@ExcludeFromJacocoGeneratedReport
@JsonClass(generateAdapter = true)
data class Location(
    val lat: Double,
    val lng: Double,
)
