/*
 * Selection flag and radio visibility for one cell; radio hidden by default.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

data class CookingInstructionsRadioCellState(
    val isSelected: Boolean,
    val hasRadio: Boolean = false
)
