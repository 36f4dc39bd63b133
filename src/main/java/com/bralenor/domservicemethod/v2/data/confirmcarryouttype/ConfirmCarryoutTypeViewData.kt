/*
 * Wraps one nullable StoreUiModel, so any reader must handle a null store.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel

data class ConfirmCarryoutTypeViewData(
    val store: StoreUiModel?
)
