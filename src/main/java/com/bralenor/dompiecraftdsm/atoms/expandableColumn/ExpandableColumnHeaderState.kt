/*
 * Holds the header's expanded flag and arrow tint, which defaults to DomColor.blue.
 */
package com.bralenor.dompiecraftdsm.atoms.expandableColumn

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class ExpandableColumnHeaderState(val isExpanded: Boolean, val iconTint: Color = DomColor.blue)
