/*
 * Pairs a Compose text style with a color for address-cell text.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class AddressCellText(
    val style: TextStyle,
    val color: Color
)
