/*
 * Groups the two callbacks a menu tile invokes: quantity changes and tile clicks.
 */
package com.bralenor.dompiecraftdsm.components.menuTile

data class MenuTileActionState(
    val onQuantityChanged: (String, Int) -> Unit,
    val onTileClicked: () -> Unit
)
