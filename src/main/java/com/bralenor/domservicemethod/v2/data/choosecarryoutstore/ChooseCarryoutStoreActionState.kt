/*
 * Navigation signals kept apart from screen state: Initial, or go to the carryout-type
 * confirmation with a chosen store.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

sealed class ChooseCarryoutStoreActionState {
    data object Initial : ChooseCarryoutStoreActionState()
    data class NavigateToConfirmCarryoutType(val storeUiModel: StoreUiModel) : ChooseCarryoutStoreActionState()
}
