package com.bralenor.dompiecraftdsm.components.sizeSelector

/**
 * Action handlers for the size selector
 */
data class SizeSelectorAction(
    val onSelectedSizeChange: () ->Unit
)
