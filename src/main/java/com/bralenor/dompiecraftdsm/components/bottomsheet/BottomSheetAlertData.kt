/*
 * Holds the text and colors for an alert bottom sheet: body and button text are required, the
 * title may be null, and each color falls back to a DomColor default.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class BottomSheetAlertData(
    val title: String? = null,
    val titleColor: Color = DomColor.text300,
    val bodyText: String,
    val bodyTextColor: Color = DomColor.text300,
    val buttonText: String,
    val headerColor: Color = DomColor.regularSecondaryBackground,
    val headerDividerColor: Color = DomColor.coolGray200,
    val contentColor: Color = DomColor.regularPrimaryBackground
)
