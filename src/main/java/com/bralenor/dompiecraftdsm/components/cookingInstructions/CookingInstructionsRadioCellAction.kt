/*
 * Wraps one no-argument click callback; as a data class, equality compares the lambda reference.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

data class CookingInstructionsRadioCellAction(val onClick: () -> Unit)
