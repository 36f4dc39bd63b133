/*
 * Groups a place identifier with two text parts, and all three values are required and non-null.
 */
package com.bralenor.domservicemethod.domain.model

data class AddressPlaceData(
    val placeId : String,
    val mainText: String,
    val secondaryText: String
)
