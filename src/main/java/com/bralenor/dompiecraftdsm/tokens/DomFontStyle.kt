package com.bralenor.dompiecraftdsm.tokens

import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Text styles by size and weight.
 */
object DomFontStyle {
    object Regular {
        fun bold(): TextStyle = DomTextStyle.bodyBody1Bold
    }
}
