/*
 * Tracks the loading of carryout method choices, and only Success carries the option list and the
 * selection.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

import com.bralenor.domcommons.domain.models.ServiceMethodType

sealed class ConfirmCarryoutTypeCarryoutMethodState {
    /**
     * Initial and Loading report ServiceMethodType.EMPTY, so callers get a value in every state.
     */
    val selectedCarryoutMethod: ServiceMethodType
        get() = when (this) {
            is Success -> selectedItem
            else -> ServiceMethodType.EMPTY
        }

    data object Initial : ConfirmCarryoutTypeCarryoutMethodState()
    data class Success(
        val items: List<ServiceMethodType> = emptyList(),
        val selectedItem: ServiceMethodType,
    ) : ConfirmCarryoutTypeCarryoutMethodState()

    data object Loading : ConfirmCarryoutTypeCarryoutMethodState()
}
