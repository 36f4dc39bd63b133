/*
 * Immutable value pair of an optional store and a required dispatch type.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domservicemethod.data.models.StoreUiModel

data class ConfirmCarryoutTypeViewData(
    val store: StoreUiModel?,
    val dispatchType: DispatchType,
)
