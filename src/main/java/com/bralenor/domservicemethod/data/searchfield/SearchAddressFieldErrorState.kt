/*
 * Enumerates the error conditions an address search field can report, each as a singleton object.
 */
package com.bralenor.domservicemethod.data.searchfield

sealed class SearchAddressFieldErrorState {
    data object Initial : SearchAddressFieldErrorState()
    data object FieldRequired : SearchAddressFieldErrorState()
    data object MinimumCharacters : SearchAddressFieldErrorState()
    data object NoResults : SearchAddressFieldErrorState()

}
