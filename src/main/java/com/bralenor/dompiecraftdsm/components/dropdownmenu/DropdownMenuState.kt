/*
 * Holds a dropdown's display data: selection, options, hint and error info, plus flags that
 * default to read-only and not required.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

data class DropdownMenuState(
    val selectedOption: DropdownMenuOption? = null,
    val options: List<DropdownMenuOption>,
    val defaultValue: String? = null,
    val errorInfo: GenericInputErrorInfo? = null,
    val hint: String,
    val isReadOnly: Boolean = true,
    val isRequired: Boolean = false
)
