/*
 * Load state of the carryout-store search: nothing requested, in progress, or done with a
 * SearchCarryoutStoreUiModel to show.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

sealed class SearchCarryoutStoreState {
    data object Initial : SearchCarryoutStoreState()
    data object Loading : SearchCarryoutStoreState()
    data class Success(val uiModel: SearchCarryoutStoreUiModel) : SearchCarryoutStoreState()

    /**
     * Returns this state as Success, or null for Initial and Loading, so uiModel is reached
     * through one null check.
     */
    fun SearchCarryoutStoreState.asSuccess(): Success? {
        return when (this) {
            is Success -> this
            else -> null
        }
    }
}
