package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Thin vertical line between the editor's portion options and its part options, in their row.
 */
@Composable
internal fun DomDivider(modifier: Modifier = Modifier) {
    VerticalDivider(modifier = modifier, thickness = DomSize.Minimal, color = DomColor.CoolGray400)
}
