/*
 * A pending one-shot action: Initial when nothing is pending, or navigation carrying the form data
 * to use.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

sealed class SearchCarryoutStoreActionState {
    data object Initial : SearchCarryoutStoreActionState()
    data class NavigateToChooseCarryoutStore(
        val formData: SearchCarryoutStoreFormData
    ) : SearchCarryoutStoreActionState()
}
