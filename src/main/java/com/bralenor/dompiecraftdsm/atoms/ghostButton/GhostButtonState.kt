/*
 * Holds the label that GhostButton shows and describes. Color defaults to white and style to the
 * bold label style. Only the text must be given.
 */
package com.bralenor.dompiecraftdsm.atoms.ghostButton

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@ExcludeFromJacocoGeneratedReport
data class GhostButtonState(
        val text: String,
        val color: Color = DomColor.white,
        val textStyle: TextStyle = DomTextStyle.labelLabel5Bold,
)
