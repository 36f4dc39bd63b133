package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel
import kotlinx.coroutines.flow.p0

interface ChooseCarryoutStoreContract {
    fun dispatch(event: ChooseCarryoutStoreEvent)
    val state: p0<ChooseCarryoutStoreState>
    /**
     * One-off navigation signals, kept apart from screen state so they can be cleared without
     * redrawing the list.
     */
    val actionState: p0<ChooseCarryoutStoreActionState>
    val selectedStoreData: p0<StoreUiModel>
}
