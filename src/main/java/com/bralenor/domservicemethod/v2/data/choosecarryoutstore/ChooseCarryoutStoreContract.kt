/*
 * Screen contract: the UI observes screen state, navigation actions and the selected store as
 * StateFlows, and sends every input through dispatch.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

import kotlinx.coroutines.flow.StateFlow

interface ChooseCarryoutStoreContract {
    val state: StateFlow<ChooseCarryoutStoreState>
    val actionState: StateFlow<ChooseCarryoutStoreActionState>
    val selectedStoreData: StateFlow<StoreUiModel?>
    fun dispatch(event: ChooseCarryoutStoreEvent)
}
