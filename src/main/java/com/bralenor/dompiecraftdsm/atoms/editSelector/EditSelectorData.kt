/*
 * Groups an edit selector's size option, its label text and whether editing is allowed.
 */
package com.bralenor.dompiecraftdsm.atoms.editSelector

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize

data class EditSelectorData(
    val optionSelector: OptionsSelectorSize,
    val label: String,
    val shouldAllowEdit: Boolean,
)
