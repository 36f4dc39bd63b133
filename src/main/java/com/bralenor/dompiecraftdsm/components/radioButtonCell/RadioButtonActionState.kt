package com.bralenor.dompiecraftdsm.components.radioButtonCell

/**
 * The callback receives the data of the cell that was clicked.
 */
data class RadioButtonActionState(
    val onSelectedItem : (RadioButtonCellData) -> Unit
)
