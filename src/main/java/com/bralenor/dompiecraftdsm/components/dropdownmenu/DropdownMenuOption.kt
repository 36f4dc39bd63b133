/*
 * One menu entry, where value is both the shown text and the selection key.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

data class DropdownMenuOption(
    val id: String? = null,
    val value: String
)
