/*
 * Plain holder for one autocomplete suggestion, carrying no Moshi adapter; every field defaults to
 * an empty string.
 */
package com.bralenor.domnetworksdk.model

import com.bralenor.domnetworksdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PlacesAutocompleteDetails(
    val placeId: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
)
