/*
 * Wraps one click handler whose argument is untyped and may be null.
 */
package com.bralenor.dompiecraftdsm.components.categoryTile

data class CategoryTileActionState(
    val onClick: (Any?) -> Unit,
)
