/*
 * Events go in through dispatch, and screen state, pending actions and the selected store come out
 * as observable StateFlows.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel
import kotlinx.coroutines.flow.StateFlow

interface ChooseCarryoutStoreContract {
    fun dispatch(event: ChooseCarryoutStoreEvent)
    val state: StateFlow<ChooseCarryoutStoreState>
    val actionState: StateFlow<ChooseCarryoutStoreActionState>
    var selectedStoreData: StateFlow<StoreUiModel?>
}
