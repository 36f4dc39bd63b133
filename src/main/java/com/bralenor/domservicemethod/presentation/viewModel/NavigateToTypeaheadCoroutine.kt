/*
 * Turns a place lookup result into form data and emits it as the action that navigates to choosing
 * a carryout store by typeahead.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.domain.model.StorePlaceData

import kotlinx.coroutines.flow.update

internal suspend fun SearchCarryoutStoreViewModel.navigateToTypeahead(storePlaceData: StorePlaceData) {
    // A null storeData becomes an empty list, so the mapper always gets a list.
    val storeList = storeUiModelMapper.map(storePlaceData.storeData.orEmpty())
    // Location fields default to empty strings, and latLngList is built from the mapped store list
    // rather than the raw data.
    val formData = SearchCarryoutStoreFormData(
        zipCode = storePlaceData.customerLocation?.zipCode ?: "",
        city = storePlaceData.customerLocation?.city ?: "",
        state = storePlaceData.customerLocation?.state ?: "",
        storeList = storeList,
        latLngList = latLngListMapper.map(storeList),
    )
    _actionState.update {
        SearchCarryoutStoreActionState.NavigateToChooseCarryoutStoreByTypeahead(formData)
    }
}
