/*
 * Style and color applied to one text field of the address-cell info.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class AddressCellInfoConfig(
    val style: TextStyle,
    val color: Color
)
