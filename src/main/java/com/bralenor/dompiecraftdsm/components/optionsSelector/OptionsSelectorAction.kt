/*
 * Pairs the two callbacks an option row fires: edit and selection.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

data class OptionsSelectorAction(
    val onClickEdit: () -> Unit,
    val onOptionSelected: () -> Unit,
)
