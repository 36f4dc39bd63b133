/*
 * Holds the display settings for a search text field, with defaults for every property except the
 * required-state.
 */
package com.bralenor.dompiecraftdsm.components.searchTextField

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * fieldRequiredState has no default, so every construction must supply it. Both text and icon
 * sizes are given in Dp.
 */
data class SearchTextFieldData(
    val text: String = "",
    val placeHolder: String = "",
    val textSize: Dp = 20.dp,
    val textColor: Color = DomColor.text300,
    val placeHolderColor: Color = DomColor.text300,
    val searchIconSize: Dp = 24.dp,
    val clearIconSize: Dp = 24.dp,
    val fieldRequiredState: FieldRequiredState
)
