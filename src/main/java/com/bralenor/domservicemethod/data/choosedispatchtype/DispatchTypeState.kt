/*
 * Screen states for loading dispatch types, where only Success carries any data.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

sealed class DispatchTypeState {
    data object Initial : DispatchTypeState()

    data object Error : DispatchTypeState()

    data object Loading : DispatchTypeState()

    /**
     * The list defaults to empty, so Success can still hold no types.
     */
    data class Success(
        val dispatchTypes: List<DispatchTypeData> = emptyList(),
    ) : DispatchTypeState()
}
