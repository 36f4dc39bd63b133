package com.bralenor.dompiecraftdsm.components.radioButtonCell.group

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Models the input actions that a [RadioButtonCellGroup] can take that might execute outside the lifecycle of this
 * component.
 */
@ExcludeFromJacocoGeneratedReport
data class RadioButtonCellGroupActionState(
    /**
     * [Function] to be executed when a [RadioButtonCellData] of a [RadioButtonCellGroup] is selected.
     */
    var selectedItem: (() -> Unit)? = null,
)
