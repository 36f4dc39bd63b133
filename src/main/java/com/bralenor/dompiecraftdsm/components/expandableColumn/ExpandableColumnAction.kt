/*
 * Holds the header click callback; the caller toggles isExpanded there.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn

data class ExpandableColumnAction(
    val onClick: () -> Unit
)
