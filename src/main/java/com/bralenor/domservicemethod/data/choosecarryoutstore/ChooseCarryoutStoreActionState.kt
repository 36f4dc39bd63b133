/*
 * Navigation actions for the carryout store picker: Initial means nothing is pending, and the
 * other action carries the store to confirm.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel

sealed class ChooseCarryoutStoreActionState {
    data object Initial : ChooseCarryoutStoreActionState()
    data class NavigateToConfirmCarryoutType(val storeUiModel: StoreUiModel) :
        ChooseCarryoutStoreActionState()
}
