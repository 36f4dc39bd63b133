/*
 * Holds one expansion flag read by both header and body visibility.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn

data class ExpandableColumnState(
    val isExpanded: Boolean,
)
