/*
 * Holds the selection and edit-open flags, which both start false when omitted.
 */
package com.bralenor.dompiecraftdsm.atoms.editSelector

data class EditSelectorState(
    val isSelected: Boolean = false,
    val isOpenToEdit: Boolean = false,
)
