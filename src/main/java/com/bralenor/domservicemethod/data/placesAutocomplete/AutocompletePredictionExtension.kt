/*
 * Converts a Places SDK autocomplete prediction into the app's own details model, keeping its
 * place ID and its primary and secondary text.
 */
package com.bralenor.domservicemethod.data.placesAutocomplete

import com.bralenor.domnetworksdk.model.PlacesAutocompleteDetails
import com.google.android.libraries.places.api.model.AutocompletePrediction

private const val EMPTY_SEPARATOR = " "
private const val COMMA_SEPARATOR = ", "
private const val EMPTY = ""

fun AutocompletePrediction.toPlacesDetails(): PlacesAutocompleteDetails {
    // A null style applies no highlighting spans, so the strings hold plain text only.
    val primaryText = getPrimaryText(null).toString()
    val secondaryText = getSecondaryText(null).toString()
    val placeId = this.placeId

    return PlacesAutocompleteDetails(placeId, primaryText, secondaryText)
}
