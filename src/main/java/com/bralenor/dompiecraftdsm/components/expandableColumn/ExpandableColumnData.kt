/*
 * Holds the label text that the header of the column displays.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn

data class ExpandableColumnData(
    val label: String,
)
