/*
 * Screen state is Initial, Loading, or Success carrying a UI model.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

sealed class SearchCarryoutStoreState {
    /**
     * As a member extension, this can be called only inside this class's scope, and it returns
     * null for Initial or Loading.
     */
    fun SearchCarryoutStoreState.asSuccess() = this as? Success
    data object Initial : SearchCarryoutStoreState()
    data object Loading : SearchCarryoutStoreState()
    data class Success(val uiModel: SearchCarryoutStoreUiModel) : SearchCarryoutStoreState()
}
