/*
 * Bundles the callbacks an edit selector invokes on edit and selection.
 */
package com.bralenor.dompiecraftdsm.atoms.editSelector

data class EditSelectorAction(
    val onClickEdit: () -> Unit,
    val onOptionSelected: () -> Unit,
)
