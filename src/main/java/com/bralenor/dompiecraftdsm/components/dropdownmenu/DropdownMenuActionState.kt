/*
 * Holds the callbacks for a selection change, which may report null, and for dismissal.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

data class DropdownMenuActionState(
    val onSelectItemChanged: (DropdownMenuOption?) -> Unit,
    val onDismissed: () -> Unit
)
