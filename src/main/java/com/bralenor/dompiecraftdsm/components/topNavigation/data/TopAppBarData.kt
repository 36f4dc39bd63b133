/*
 * Holds top app bar display settings: only title is required, titleColor defaults to
 * DomColor.text300, and backText, pillsData and samData default to null.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class TopAppBarData(
    val title: String,
    val titleCenter: Boolean = false,
    val titleColor: Color = DomColor.text300,
    val showBack: Boolean = false,
    val backText: String? = null,
    val pillsData: PillsData? = null,
    val samData: SAMData? = null,
)
