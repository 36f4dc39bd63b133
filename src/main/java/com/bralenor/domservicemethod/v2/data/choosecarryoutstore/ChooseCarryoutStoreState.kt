/*
 * Store-list load lifecycle: Initial, Loading, Error, or Success carrying the list of stores to
 * show.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

sealed class ChooseCarryoutStoreState {
    data object Initial : ChooseCarryoutStoreState()
    data object Loading : ChooseCarryoutStoreState()
    data object Error : ChooseCarryoutStoreState()
    data class Success(val storeList: List<StoreUiModel>) : ChooseCarryoutStoreState()
}
