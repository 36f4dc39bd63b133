/*
 * Carries header-only settings: an optional title, title and divider colors, and a composable slot
 * for extra header content that draws nothing by default.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class BottomSheetHeaderData(
    val title: String? = null,
    val titleColor: Color = DomColor.text300,
    val headerDividerColor: Color = DomColor.coolGray200,
    val headerContent: @Composable () -> Unit = {}
)
