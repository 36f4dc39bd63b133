package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles named by their role.
 */
object DomTypography {
    val supporting: TextStyle
        get() = DomTextStyle.bodyBody2
}
