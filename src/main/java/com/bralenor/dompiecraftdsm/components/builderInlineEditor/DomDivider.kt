package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Thin full-width line between the editor's title and its options.
 */
@Composable
internal fun DomDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = DomSize.Minimal, color = DomColor.CoolGray400)
}
