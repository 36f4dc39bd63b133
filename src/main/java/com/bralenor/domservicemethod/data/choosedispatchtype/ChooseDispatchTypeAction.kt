/*
 * Groups the callbacks a dispatch type chooser screen raises.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domcommons.domain.models.DispatchType

/**
 * collapseMapOnScroll defaults to a no-op; the other two callbacks must be supplied.
 */
data class ChooseDispatchTypeAction(
    val onDispatchCardClicked: (DispatchType) -> Unit,
    val collapseMapOnScroll: () -> Unit = {},
    val updateTopBarData : (FullScreenDataState) -> Unit
)
