/*
 * Screen states for the store list: initial, loading, error, or success with stores and their
 * coordinates.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel


sealed class ChooseCarryoutStoreState {
    data object Initial : ChooseCarryoutStoreState()
    data object Loading : ChooseCarryoutStoreState()
    data object Error : ChooseCarryoutStoreState()
    /**
     * The scroll and wait-time flags default to false unless the sender sets them.
     */
    data class Success(
        val storeList: List<StoreUiModel>,
        val latLngList: List<Pair<Double, Double>>,
        val shouldScrollToSelectedStore: Boolean = false,
        val estimatedWaitMinuteEnabled: Boolean = false,
    ) :
        ChooseCarryoutStoreState()
}
