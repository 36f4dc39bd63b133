/*
 * Bundles the settings for a bottom sheet: a required title, an optional subtitle, back and close
 * flags, colors, interaction and drag options, a header slot and a test tag.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * By default, back and close are hidden, drag-to-dismiss is on, interaction is not blocked,
 * heightFraction is null, the header slot is empty and the test tag is "bottomSheet".
 */
data class BottomSheetDataState(
    val title: String,
    val subTitle: String? = null,
    val titleColor: Color = DomColor.text300,
    val showBack: Boolean = false,
    val showClose: Boolean = false,
    val heightFraction: Float? = null,
    val headerColor: Color = DomColor.regularPrimaryBackground,
    val headerDividerColor: Color = DomColor.coolGray200,
    val contentColor: Color = DomColor.regularPrimaryBackground,
    val blockInteraction: Boolean = false,
    val enableDragToDismiss: Boolean = true,
    val headerContent: @Composable () -> Unit = {},
    val testTag: String = "bottomSheet"
)
